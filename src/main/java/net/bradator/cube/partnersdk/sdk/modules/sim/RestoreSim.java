/*
 * Builds the request that restores one SIM. The id shapes the path from the sim endpoints and no
 * query or body entries are added, yet the test expects POST /v2/sims/S1/restore with body {}, so
 * the empty map is still serialised.
 */
package net.bradator.cube.partnersdk.sdk.modules.sim;

import com.google.common.collect.Multimap;

import java.util.Map;

import net.bradator.cube.partnersdk.configuration.EndpointPropertiesProxy;
import net.bradator.cube.partnersdk.domain.BaseRequestV2;
import net.bradator.cube.partnersdk.rest.HttpMethod;

/**
 * POST request; the sim id travels in the url only, the body stays empty.
 */
public class RestoreSim extends BaseRequestV2 {

  private String simId;

  public RestoreSim(int nonce, String simId) {
    super(HttpMethod.POST, nonce);
    this.simId = simId;
  }

  @Override
  public String requestUrl(EndpointPropertiesProxy endpointPropertiesProxy) {
    return endpointPropertiesProxy.getSim().restoreSim(simId);
  }

  @Override
  public void addQueryParams(Multimap<String, String> queryParams) {

  }

  @Override
  public void addBody(Map<String, Object> body) {

  }
}
