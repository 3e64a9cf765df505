/*
 * Builds a ListMTBySimId query for the SIM given at construction. Status and begin/end time
 * strings are stored unchecked, page values are range-checked first, and build hands back the same
 * mutated object rather than a copy.
 */
package net.bradator.cube.partnersdk.sdk.modules.sms;

import net.bradator.cube.partnersdk.utils.AssertUtils;

public class ListMTBySimIdBuilder {

  private ListMTBySimId listMTBySimId;

  /**
   * The SIM id is set once here, and no setter below changes it.
   */
  ListMTBySimIdBuilder(ListMTBySimId listMTBySimId, String simId) {
    this.listMTBySimId = listMTBySimId;
    this.listMTBySimId.setSimId(simId);
  }

  public ListMTBySimIdBuilder status(String status) {
    this.listMTBySimId.setStatus(status);
    return this;
  }

  public ListMTBySimIdBuilder beginFrom(String beginFrom) {
    this.listMTBySimId.setBeginFrom(beginFrom);
    return this;
  }

  public ListMTBySimIdBuilder endBy(String endBy) {
    this.listMTBySimId.setEndBy(endBy);
    return this;
  }

  public ListMTBySimIdBuilder pageNo(Integer pageNo) {
    // A null pageNo fails on unboxing before any comparison, and only values of 1 or more are
    // stored.
    AssertUtils.isTrue(pageNo > 0, "Page no must be greater than or equal to 0");
    this.listMTBySimId.setPageNo(pageNo);
    return this;
  }

  public ListMTBySimIdBuilder pageSize(Integer pageSize) {
    // Both bounds apply, so for example 50 is stored while 0 and 101 are rejected by
    // AssertUtils.isTrue.
    AssertUtils.isTrue(pageSize > 0 && pageSize <= 100, "Page size range in [0, 100]");
    this.listMTBySimId.setPageSize(pageSize);
    return this;
  }

  public ListMTBySimId build() {
    return this.listMTBySimId;
  }
}
