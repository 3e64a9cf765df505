/*
 * Builds a BatchQuerySim filter in place. Status can be set directly or parsed from a string,
 * paging and order id are passed through without range checks, and SIM ids accumulate one at a
 * time or in bulk. currentLifecycle and status write the same field, so whichever is called last
 * wins. build returns the wrapped object.
 */
package net.bradator.cube.partnersdk.sdk.modules.sim;

import java.util.Collection;

public class BatchQuerySimBuilder {

  private BatchQuerySim batchQuerySim;

  BatchQuerySimBuilder(BatchQuerySim batchQuerySim) {
    this.batchQuerySim = batchQuerySim;
  }

  /**
   * Sets the status from a numeric string; blank or non-numeric values are ignored.
   */
  public BatchQuerySimBuilder currentLifecycle(String currentLifecycle) {
    // Null or whitespace-only input skips parsing and leaves any earlier status in place.
    if (null != currentLifecycle && currentLifecycle.trim().length() != 0) {
      try {
        // The trimmed string is parsed, so "3" and " 3" both set 3.
        int status = Integer.parseInt(currentLifecycle.trim());
        this.batchQuerySim.setStatus(status);
      } catch (NumberFormatException e) {

      }
    }
    return this;
  }

  public BatchQuerySimBuilder status(int status) {
    this.batchQuerySim.setStatus(status);
    return this;
  }

  public BatchQuerySimBuilder pageNo(Integer pageNo) {
    this.batchQuerySim.setPageNo(pageNo);
    return this;
  }

  public BatchQuerySimBuilder pageSize(Integer pageSize) {
    this.batchQuerySim.setPageSize(pageSize);
    return this;
  }

  public BatchQuerySimBuilder orderId(String orderId) {
    this.batchQuerySim.setOrderId(orderId);
    return this;
  }

  public BatchQuerySimBuilder simId(String simId) {
    // Single ids go through addSimId, while both bulk forms call makeSimIdsExist before reaching
    // getSimIds().
    this.batchQuerySim.addSimId(simId);
    return this;
  }

  public BatchQuerySimBuilder simIds(Collection<String> simIds) {
    this.batchQuerySim.makeSimIdsExist();
    // New ids are appended to those already present, so repeated calls add to the list rather than
    // replace it.
    this.batchQuerySim.getSimIds().addAll(simIds);
    return this;
  }

  public BatchQuerySimBuilder simIds(String[] simIds) {
    this.batchQuerySim.makeSimIdsExist();
    for (String simId : simIds) {
      this.batchQuerySim.getSimIds().add(simId);
    }
    return this;
  }

  public BatchQuerySim build() {
    return this.batchQuerySim;
  }
}
