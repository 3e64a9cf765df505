/*
 * Builds a ListSkus request in place for same-package code. Category and status are stored as
 * given, and build returns the wrapped object itself.
 */
package net.bradator.cube.partnersdk.sdk.modules.orders;

import net.bradator.cube.partnersdk.utils.AssertUtils;

public class ListSkusBuilder {

  private ListSkus listSkus;

  ListSkusBuilder(ListSkus listSkus) {
    this.listSkus = listSkus;
  }

  public ListSkusBuilder category(Integer category) {
    this.listSkus.setCategory(category);
    return this;
  }

  public ListSkusBuilder status(Integer status) {
    this.listSkus.setStatus(status);
    return this;
  }

  public ListSkusBuilder pageNo(Integer pageNo) {
    AssertUtils.isTrue(pageNo > 0, "Page no must be greater than or equal to 0");
    this.listSkus.setPageNo(pageNo);
    return this;
  }

  public ListSkusBuilder pageSize(Integer pageSize) {
    // Accepts 1 through 100 inclusive; for example 100 is stored while 0 and 101 fail the check.
    AssertUtils.isTrue(pageSize > 0 && pageSize <= 100, "Page size range in [0, 100]");
    this.listSkus.setPageSize(pageSize);
    return this;
  }

  public ListSkus build() {
    return this.listSkus;
  }
}
