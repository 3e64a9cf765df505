/*
 * Describes the GET that reads a SIM's uwp usage. The usage endpoints put the sim id into the
 * path, nothing is signed, queried or sent as body here, and the test expects GET /v1/usage/S1/uwp
 * with no body.
 */
package net.bradator.cube.partnersdk.sdk.modules.usage;

import com.google.common.collect.Multimap;

import java.util.Map;

import net.bradator.cube.partnersdk.configuration.EndpointPropertiesProxy;
import net.bradator.cube.partnersdk.domain.BaseRequest;
import net.bradator.cube.partnersdk.rest.HttpMethod;

/**
 * Query SIM usage (uwp)
 */
public class GetSimUsageUwp extends BaseRequest {

  private String simId;

  public GetSimUsageUwp(int nonce, String simId) {
    super(HttpMethod.GET, nonce);
    this.simId = simId;
  }

  @Override
  public String requestUrl(EndpointPropertiesProxy endpointPropertiesProxy) {
    return endpointPropertiesProxy.getUsage().getSimUsageUwp(simId);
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
