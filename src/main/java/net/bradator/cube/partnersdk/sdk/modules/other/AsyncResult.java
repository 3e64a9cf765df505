/*
 * Describes a GET for an async job's result. The job id goes into the url path, and the signature
 * map, the query and the body get nothing from it.
 */
package net.bradator.cube.partnersdk.sdk.modules.other;

import com.google.common.collect.Multimap;

import java.util.Map;

import net.bradator.cube.partnersdk.configuration.EndpointPropertiesProxy;
import net.bradator.cube.partnersdk.domain.BaseRequest;
import net.bradator.cube.partnersdk.rest.HttpMethod;

/**
 * Query the result of an async job
 */
public class AsyncResult extends BaseRequest {

  private String jobId;

  public AsyncResult(int nonce, String jobId) {
    super(HttpMethod.GET, nonce);
    this.jobId = jobId;
  }

  @Override
  public String requestUrl(EndpointPropertiesProxy endpointPropertiesProxy) {
    // Because the job id lives only in the path, the signed text holds only what the signature
    // builder itself adds.
    return endpointPropertiesProxy.getOther().asyncResult(jobId);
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
