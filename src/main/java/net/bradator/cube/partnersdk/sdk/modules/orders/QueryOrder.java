/*
 * Describes a V2 GET for one order, where the order id is handed to the url builder and the query
 * and body stay empty.
 */
package net.bradator.cube.partnersdk.sdk.modules.orders;

import com.google.common.collect.Multimap;

import java.util.Map;

import net.bradator.cube.partnersdk.configuration.EndpointPropertiesProxy;
import net.bradator.cube.partnersdk.domain.BaseRequestV2;
import net.bradator.cube.partnersdk.rest.HttpMethod;

/**
 * GET request; the order id travels in the url only.
 */
public class QueryOrder extends BaseRequestV2 {

  private String orderId;

  public QueryOrder(int nonce, String orderId) {
    super(HttpMethod.GET, nonce);
    this.orderId = orderId;
  }

  @Override
  public String requestUrl(EndpointPropertiesProxy endpointPropertiesProxy) {
    // The constructor stores orderId without checks, so a null or empty id reaches queryOrder
    // unchanged.
    return endpointPropertiesProxy.getOrders().queryOrder(orderId);
  }

  @Override
  public void addQueryParams(Multimap<String, String> queryParams) {

  }

  @Override
  public void addBody(Map<String, Object> body) {

  }
}
