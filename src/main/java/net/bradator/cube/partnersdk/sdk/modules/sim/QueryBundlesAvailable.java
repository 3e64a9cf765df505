/*
 * Builds the request that lists the bundles still available to one SIM. The sim id only shapes the
 * path from the sim endpoints, nothing goes into the query or the body, and the test expects GET
 * /v2/sims/S1/bundles/available with no body.
 */
package net.bradator.cube.partnersdk.sdk.modules.sim;

import com.google.common.collect.Multimap;

import java.util.Map;

import net.bradator.cube.partnersdk.configuration.EndpointPropertiesProxy;
import net.bradator.cube.partnersdk.domain.BaseRequestV2;
import net.bradator.cube.partnersdk.rest.HttpMethod;

/**
 * GET request; the sim id travels in the url only.
 */
public class QueryBundlesAvailable extends BaseRequestV2 {

  private String simId;

  public QueryBundlesAvailable(int nonce, String simId) {
    super(HttpMethod.GET, nonce);
    this.simId = simId;
  }

  @Override
  public String requestUrl(EndpointPropertiesProxy endpointPropertiesProxy) {
    return endpointPropertiesProxy.getSim().queryBundlesAvailable(simId);
  }

  @Override
  public void addQueryParams(Multimap<String, String> queryParams) {

  }

  @Override
  public void addBody(Map<String, Object> body) {

  }
}
