/*
 * Describes the POST that suspends one SIM asynchronously. The service endpoints build the path
 * from the sim id, and no signature parameter, query parameter or body entry is added here, so the
 * test expects POST /v1/service/S1/suspend_async with an empty JSON object as body.
 */
package net.bradator.cube.partnersdk.sdk.modules.service;

import com.google.common.collect.Multimap;

import java.util.Map;

import net.bradator.cube.partnersdk.configuration.EndpointPropertiesProxy;
import net.bradator.cube.partnersdk.domain.BaseRequest;
import net.bradator.cube.partnersdk.rest.HttpMethod;

/**
 * Suspend a SIM asynchronously
 */
public class SuspendAsync extends BaseRequest {

  private String simId;

  public SuspendAsync(int nonce, String simId) {
    super(HttpMethod.POST, nonce);
    this.simId = simId;
  }

  @Override
  public String requestUrl(EndpointPropertiesProxy endpointPropertiesProxy) {
    return endpointPropertiesProxy.getService().suspendAsync(simId);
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
