/*
 * Builds a SimMoList query in place. The query type and value are set at construction, followed by
 * optional received-time bounds and paging. Page number and page size must each exceed zero before
 * they are stored, and build returns the same object.
 */
package net.bradator.cube.partnersdk.sdk.modules.other;

import net.bradator.cube.partnersdk.utils.AssertUtils;

public class SimMoListBuilder {

  private SimMoList simMoList;

  /**
   * Setting queryType and value here means every built request carries them even when no other
   * setter is called.
   */
  SimMoListBuilder(SimMoList simMoList, String queryType, String value) {
    this.simMoList = simMoList;
    this.simMoList.setQueryType(queryType);
    this.simMoList.setValue(value);
  }

  public SimMoListBuilder receivedStartTime(String receivedStartTime) {
    this.simMoList.setReceivedStartTime(receivedStartTime);
    return this;
  }

  public SimMoListBuilder receivedEndBy(String receivedEndBy) {
    this.simMoList.setReceivedEndBy(receivedEndBy);
    return this;
  }
  public SimMoListBuilder pageNo(Integer pageNo) {
    AssertUtils.isTrue(pageNo > 0, "Page no must be greater than or equal to 0");
    this.simMoList.setPageNo(pageNo);
    return this;
  }

  public SimMoListBuilder pageSize(Integer pageSize) {
    // Unlike ListSkusBuilder, only a lower bound applies, so a size of 500 is stored.
    AssertUtils.isTrue(pageSize > 0, "Page size must be greater then or equal to 0");
    this.simMoList.setPageSize(pageSize);
    return this;
  }

  public SimMoList build() {
    return this.simMoList;
  }
}
