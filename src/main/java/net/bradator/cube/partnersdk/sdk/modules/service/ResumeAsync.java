/*
 * Describes the POST that resumes one SIM asynchronously. The sim id only shapes the path returned
 * by the service endpoints, and the hooks for signature parameters, query and body add nothing, so
 * the test expects POST /v1/service/S1/resume_async with an empty JSON object as body.
 */
package net.bradator.cube.partnersdk.sdk.modules.service;

import com.google.common.collect.Multimap;

import java.util.Map;

import net.bradator.cube.partnersdk.configuration.EndpointPropertiesProxy;
import net.bradator.cube.partnersdk.domain.BaseRequest;
import net.bradator.cube.partnersdk.rest.HttpMethod;

/**
 * Resume a SIM asynchronously
 */
public class ResumeAsync extends BaseRequest {

  private String simId;

  public ResumeAsync(int nonce, String simId) {
    super(HttpMethod.POST, nonce);
    this.simId = simId;
  }

  @Override
  public String requestUrl(EndpointPropertiesProxy endpointPropertiesProxy) {
    return endpointPropertiesProxy.getService().resumeAsync(simId);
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
