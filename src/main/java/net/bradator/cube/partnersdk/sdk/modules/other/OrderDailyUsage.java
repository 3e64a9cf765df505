/*
 * Describes a GET for the daily usage of a SIM's order. The SIM id is passed to the url builder,
 * and no signature parameter, query parameter or body field is added.
 */
package net.bradator.cube.partnersdk.sdk.modules.other;

import com.google.common.collect.Multimap;

import java.util.Map;

import net.bradator.cube.partnersdk.configuration.EndpointPropertiesProxy;
import net.bradator.cube.partnersdk.domain.BaseRequest;
import net.bradator.cube.partnersdk.rest.HttpMethod;

/**
 * Query the daily usage of a SIM's order
 */
public class OrderDailyUsage extends BaseRequest {

  private String simId;

  public OrderDailyUsage(int nonce, String simId) {
    super(HttpMethod.GET, nonce);
    this.simId = simId;
  }

  @Override
  public String requestUrl(EndpointPropertiesProxy endpointPropertiesProxy) {
    // With the SIM id only in the path, requests for different SIMs differ in their url but add
    // the same, empty set of signature parameters.
    return endpointPropertiesProxy.getOther().orderDailyUsage(simId);
  }

  @Override
  public void addUrlSignatureParameters(Map<String, Object> mapToSign) {

  }

  @Override
  public void addQueryParams(Multimap<String, String> queryParams) {

  }

  @Override
  public void addBody(Map<String, Object> body) {

  }
}
