/*
 * Builds a paged SimCdr query for one SIM by setting fields directly on a SimCdr that same-package
 * code passes in, with the SIM id fixed at construction. Received-time bounds are stored as given,
 * page values are checked before they are stored, and build returns that same object.
 */
package net.bradator.cube.partnersdk.sdk.modules.cdr;

import net.bradator.cube.partnersdk.utils.AssertUtils;

public class SimCdrBuilder {

  private SimCdr simCdr;

  SimCdrBuilder(SimCdr simCdr, String simId) {
    this.simCdr = simCdr;
    this.simCdr.setSimId(simId);
  }

  public SimCdrBuilder receivedStartTime(String receivedStartTime) {
    this.simCdr.setReceivedStartTime(receivedStartTime);
    return this;
  }

  public SimCdrBuilder receivedEndBy(String receivedEndBy) {
    this.simCdr.setReceivedEndBy(receivedEndBy);
    return this;
  }
  public SimCdrBuilder pageNo(Integer pageNo) {
    // A null pageNo fails on unboxing in this comparison, so values of 0, negatives and null never
    // reach setPageNo.
    AssertUtils.isTrue(pageNo > 0, "Page no must be greater than or equal to 0");
    this.simCdr.setPageNo(pageNo);
    return this;
  }

  public SimCdrBuilder pageSize(Integer pageSize) {
    // Only a lower bound is checked here, so any positive size is stored.
    AssertUtils.isTrue(pageSize > 0, "Page size must be greater then or equal to 0");
    this.simCdr.setPageSize(pageSize);
    return this;
  }

  public SimCdr build() {
    return this.simCdr;
  }
}
