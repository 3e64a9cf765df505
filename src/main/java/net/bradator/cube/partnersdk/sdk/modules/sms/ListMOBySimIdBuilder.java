/*
 * Builds a ListMOBySimId query for the SIM given at construction. Status and begin/end time
 * strings are passed straight through, while page number and size are checked before they are
 * stored. Every setter mutates the wrapped request, and build returns that same instance, so calls
 * made after build still change it.
 */
package net.bradator.cube.partnersdk.sdk.modules.sms;

import net.bradator.cube.partnersdk.utils.AssertUtils;

public class ListMOBySimIdBuilder {

  private ListMOBySimId listMOBySimId;

  ListMOBySimIdBuilder(ListMOBySimId listMOBySimId, String simId) {
    this.listMOBySimId = listMOBySimId;
    this.listMOBySimId.setSimId(simId);
  }

  public ListMOBySimIdBuilder status(String status) {
    this.listMOBySimId.setStatus(status);
    return this;
  }

  public ListMOBySimIdBuilder beginFrom(String beginFrom) {
    this.listMOBySimId.setBeginFrom(beginFrom);
    return this;
  }

  public ListMOBySimIdBuilder endBy(String endBy) {
    this.listMOBySimId.setEndBy(endBy);
    return this;
  }

  public ListMOBySimIdBuilder pageNo(Integer pageNo) {
    // pageNo is a boxed Integer, so null fails on unboxing, and 0 or negatives fail the check.
    AssertUtils.isTrue(pageNo > 0, "Page no must be greater than or equal to 0");
    this.listMOBySimId.setPageNo(pageNo);
    return this;
  }

  public ListMOBySimIdBuilder pageSize(Integer pageSize) {
    // Accepts 1 through 100 inclusive; a size of 101 or 0 is not stored.
    AssertUtils.isTrue(pageSize > 0 && pageSize <= 100, "Page size range in [0, 100]");
    this.listMOBySimId.setPageSize(pageSize);
    return this;
  }

  public ListMOBySimId build() {
    return this.listMOBySimId;
  }
}
