/*
 * Describes the PUT that changes a SIM's status, where the sim endpoints build the path from both
 * values. The test turns sim S1 and status "2" into PUT /v1/sims/S1/status/2 with body {}. The
 * status is a plain string and is passed on exactly as given.
 */
package net.bradator.cube.partnersdk.sdk.modules.sim;

import com.google.common.collect.Multimap;

import java.util.Map;

import net.bradator.cube.partnersdk.configuration.EndpointPropertiesProxy;
import net.bradator.cube.partnersdk.domain.BaseRequest;
import net.bradator.cube.partnersdk.rest.HttpMethod;

/**
 * Change the status of a SIM; both values travel in the url only
 */
public class SimStatus extends BaseRequest {

  private String simId;
  private String status;

  public SimStatus(int nonce, String simId, String status) {
    super(HttpMethod.PUT, nonce);
    this.simId = simId;
    this.status = status;
  }

  @Override
  public String requestUrl(EndpointPropertiesProxy endpointPropertiesProxy) {
    return endpointPropertiesProxy.getSim().simStatus(simId, status);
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
