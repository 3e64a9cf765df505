/*
 * Describes a POST that reinitializes one SIM, taking its path from the service endpoints rather
 * than the sim ones and extending BaseRequest like the service requests. The sim id sits in the
 * path only, no signature, query or body entries are added, and the test expects POST
 * /v1/service/S1/reinitialize with body {}.
 */
package net.bradator.cube.partnersdk.sdk.modules.sim;

import com.google.common.collect.Multimap;

import java.util.Map;

import net.bradator.cube.partnersdk.configuration.EndpointPropertiesProxy;
import net.bradator.cube.partnersdk.domain.BaseRequest;
import net.bradator.cube.partnersdk.rest.HttpMethod;

/**
 * Reinitialize a SIM
 */
public class ReinitializeSim extends BaseRequest {

  private String simId;

  public ReinitializeSim(int nonce, String simId) {
    super(HttpMethod.POST, nonce);
    this.simId = simId;
  }

  @Override
  public String requestUrl(EndpointPropertiesProxy endpointPropertiesProxy) {
    return endpointPropertiesProxy.getService().reinitialize(simId);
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
