/*
 * Builds the POST that sends one SMS to a SIM. The path from the SMS endpoints holds no ids, so
 * the sim id and message travel only in the body, and the test expects POST /v2/sms with body
 * {"sim_id":"S1","message":"hi"}.
 */
package net.bradator.cube.partnersdk.sdk.modules.sms;

import com.google.common.collect.Multimap;

import java.util.Map;

import net.bradator.cube.partnersdk.configuration.EndpointPropertiesProxy;
import net.bradator.cube.partnersdk.domain.BaseRequestV2;
import net.bradator.cube.partnersdk.rest.HttpMethod;

/**
 * POST request; sim_id and message travel in the body.
 */
public class SendSms extends BaseRequestV2 {

  private String simId;
  private String message;

  public SendSms(int nonce, String simId, String message) {
    super(HttpMethod.POST, nonce);
    this.simId = simId;
    this.message = message;
  }

  @Override
  public String requestUrl(EndpointPropertiesProxy endpointPropertiesProxy) {
    return endpointPropertiesProxy.getSms().sendSms();
  }

  @Override
  public void addQueryParams(Multimap<String, String> queryParams) {

  }

  @Override
  public void addBody(Map<String, Object> body) {
    // Unlike in BatchQuerySim, these keys are written without a null check.
    body.put("sim_id", simId);
    body.put("message", message);
  }
}
