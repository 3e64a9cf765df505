/*
 * Builds the request that lists the MT messages of one job. The job id only shapes the path from
 * the SMS endpoints, no query or body entries are added, and the test expects GET
 * /v2/sms/mt/jobs/J1 with no body.
 */
package net.bradator.cube.partnersdk.sdk.modules.sms;

import com.google.common.collect.Multimap;

import java.util.Map;

import net.bradator.cube.partnersdk.configuration.EndpointPropertiesProxy;
import net.bradator.cube.partnersdk.domain.BaseRequestV2;
import net.bradator.cube.partnersdk.rest.HttpMethod;

/**
 * GET request; the job id travels in the url only.
 */
public class ListMTByJobId extends BaseRequestV2 {

  private String jobId;

  public ListMTByJobId(int nonce, String jobId) {
    super(HttpMethod.GET, nonce);
    this.jobId = jobId;
  }

  @Override
  public String requestUrl(EndpointPropertiesProxy endpointPropertiesProxy) {
    return endpointPropertiesProxy.getSms().listMTByJobId(jobId);
  }

  @Override
  public void addQueryParams(Multimap<String, String> queryParams) {

  }

  @Override
  public void addBody(Map<String, Object> body) {

  }
}
