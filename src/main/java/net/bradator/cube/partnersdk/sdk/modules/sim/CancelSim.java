/*
 * Builds the cancel request for one SIM from the sim endpoints and overrides no
 * signature-parameter hook, unlike the BaseRequest classes. The test expects DELETE /v2/sims/S1
 * with body {}, so the empty body map is still sent as JSON.
 */
package net.bradator.cube.partnersdk.sdk.modules.sim;

import com.google.common.collect.Multimap;

import java.util.Map;

import net.bradator.cube.partnersdk.configuration.EndpointPropertiesProxy;
import net.bradator.cube.partnersdk.domain.BaseRequestV2;
import net.bradator.cube.partnersdk.rest.HttpMethod;

/**
 * DELETE request; the sim id travels in the url only, the body stays empty.
 */
public class CancelSim extends BaseRequestV2 {

  private String simId;

  public CancelSim(int nonce, String simId) {
    super(HttpMethod.DELETE, nonce);
    this.simId = simId;
  }

  @Override
  public String requestUrl(EndpointPropertiesProxy endpointPropertiesProxy) {
    return endpointPropertiesProxy.getSim().cancelSim(simId);
  }

  @Override
  public void addQueryParams(Multimap<String, String> queryParams) {

  }

  @Override
  public void addBody(Map<String, Object> body) {

  }
}
