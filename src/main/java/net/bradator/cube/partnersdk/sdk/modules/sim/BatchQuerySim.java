/*
 * Describes the POST that queries many SIMs at once. The private constructor leaves creation to
 * builder(nonce), the package-private setters and addSimId fill the fields, and addBody writes
 * only the filters that are not null.
 */
package net.bradator.cube.partnersdk.sdk.modules.sim;

import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.bradator.cube.partnersdk.configuration.EndpointPropertiesProxy;
import net.bradator.cube.partnersdk.domain.BaseRequestV2;
import net.bradator.cube.partnersdk.rest.HttpMethod;

/**
 * POST request; only the filters that were set go into the body.
 */
public class BatchQuerySim extends BaseRequestV2 {

  /**
   * Each filter stays null until it is set, and null keeps it out of the body.
   */
  private Integer status;
  private Integer pageNo;
  private Integer pageSize;
  private String orderId;
  private List<String> simIds;

  private BatchQuerySim(int nonce) {
    super(HttpMethod.POST, nonce);
  }

  public static BatchQuerySimBuilder builder(int nonce) {
    return new BatchQuerySimBuilder(new BatchQuerySim(nonce));
  }

  void setStatus(Integer status) {
    this.status = status;
  }

  void setPageNo(Integer pageNo) {
    this.pageNo = pageNo;
  }

  void setPageSize(Integer pageSize) {
    this.pageSize = pageSize;
  }

  void setOrderId(String orderId) {
    this.orderId = orderId;
  }

  /**
   * Creates the list lazily, so a query that never adds an id sends no sim_ids key at all rather
   * than an empty list.
   */
  void makeSimIdsExist() {
    if (simIds == null) {
      simIds = new ArrayList<>();
    }
  }

  /**
   * Appends, so ids keep their order and duplicates are kept. In the test, S1 and then S2 end up
   * as ["S1","S2"].
   */
  void addSimId(String simId) {
    makeSimIdsExist();
    simIds.add(simId);
  }

  /**
   * Returns the field itself, which may be null, not a copy.
   */
  List<String> getSimIds() {
    return simIds;
  }

  @Override
  public String requestUrl(EndpointPropertiesProxy endpointPropertiesProxy) {
    return endpointPropertiesProxy.getSim().batchQuerySim();
  }

  @Override
  public void addQueryParams(Multimap<String, String> queryParams) {

  }

  /**
   * For example, with status 1 and page size 10 set and the rest null, the body becomes
   * {"status":1,"page_size":10}.
   */
  @Override
  public void addBody(Map<String, Object> body) {
    if (status != null) {
      body.put("status", status);
    }
    if (pageNo != null) {
      body.put("page_no", pageNo);
    }
    if (pageSize != null) {
      body.put("page_size", pageSize);
    }
    if (orderId != null) {
      body.put("order_id", orderId);
    }
    if (simIds != null) {
      body.put("sim_ids", simIds);
    }
  }
}
