package net.bradator.cube.partnersdk.sdk.modules.orders;

import net.bradator.cube.partnersdk.utils.AssertUtils;

public class ListSkusBuilder {

  private ListSkus querySkus;

  /**
   * Package-private, so instances come only from inside this package.
   */
  ListSkusBuilder(ListSkus querySkus) {
    this.querySkus = querySkus;
  }

  public ListSkusBuilder category(Integer category) {
    this.querySkus.setCategory(category);
    return this;
  }

  public ListSkusBuilder status(Integer status) {
    this.querySkus.setStatus(status);
    return this;
  }

  public ListSkusBuilder pageNo(Integer pageNo) {
    AssertUtils.isTrue(pageNo > 0, "Page no must be greater than or equal to 0");
    this.querySkus.setPageNo(pageNo);
    return this;
  }

  public ListSkusBuilder pageSize(Integer pageSize) {
    // Accepts 1 to 100 inclusive, so 100 passes while 0 and 101 fail. A null value throws
    // NullPointerException on unboxing.
    AssertUtils.isTrue(pageSize > 0 && pageSize <= 100, "Page size range in [0, 100]");
    this.querySkus.setPageSize(pageSize);
    return this;
  }

  public ListSkus build() {
    return this.querySkus;
  }
}
