/*
 * Only picks the MT path from the SMS endpoints, while filters and query come from ListBySimId.
 * The private constructor leaves creation to builder, and the test expects GET /v2/sms/mt/sims/S1.
 */
package net.bradator.cube.partnersdk.sdk.modules.sms;

import net.bradator.cube.partnersdk.configuration.EndpointPropertiesProxy;

/**
 * Lists the MT messages of a SIM.
 */
public class ListMTBySimId extends ListBySimId {

  private ListMTBySimId(int nonce) {
    super(nonce);
  }

  public static ListMTBySimIdBuilder builder(int nonce, String simId) {
    return new ListMTBySimIdBuilder(new ListMTBySimId(nonce), simId);
  }

  @Override
  public String requestUrl(EndpointPropertiesProxy endpointPropertiesProxy) {
    return endpointPropertiesProxy.getSms().listMTBySimId(simId);
  }
}
