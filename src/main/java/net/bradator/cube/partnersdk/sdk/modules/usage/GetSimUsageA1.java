/*
 * Describes the GET for the A1 usage of a SIM, whose path from the usage endpoints carries no id.
 * Instead, the sim id is both signed and sent as the query parameter sim_id, so the test expects
 * GET /v1/usage/a1?sim_id=S1.
 */
package net.bradator.cube.partnersdk.sdk.modules.usage;

import com.google.common.collect.Multimap;

import java.util.Map;

import net.bradator.cube.partnersdk.configuration.EndpointPropertiesProxy;
import net.bradator.cube.partnersdk.domain.BaseRequest;
import net.bradator.cube.partnersdk.rest.HttpMethod;

/**
 * Query SIM usage (A1); the sim id travels in the query
 */
public class GetSimUsageA1 extends BaseRequest {

  private String simId;

  public GetSimUsageA1(int nonce, String simId) {
    super(HttpMethod.GET, nonce);
    this.simId = simId;
  }

  @Override
  public String requestUrl(EndpointPropertiesProxy endpointPropertiesProxy) {
    return endpointPropertiesProxy.getUsage().getSimUsageA1();
  }

  @Override
  public void addUrlSignatureParameters(Map<String, Object> mapToSign) {
    // Uses the same name and value as the query parameter below.
    mapToSign.put("sim_id", simId);
  }

  @Override
  public void addQueryParams(Multimap<String, String> queryParams) {
    queryParams.put("sim_id", simId);
  }

  @Override
  public void addBody(Map<String, Object> body) {

  }
}
