/*
 * Only picks the MO path from the SMS endpoints, while filters and query come from ListBySimId.
 * The private constructor leaves creation to builder, and the test expects GET /v2/sms/mo/sims/S1.
 */
package net.bradator.cube.partnersdk.sdk.modules.sms;

import net.bradator.cube.partnersdk.configuration.EndpointPropertiesProxy;

/**
 * Lists the MO messages of a SIM.
 */
public class ListMOBySimId extends ListBySimId {

  private ListMOBySimId(int nonce) {
    super(nonce);
  }

  public static ListMOBySimIdBuilder builder(int nonce, String simId) {
    return new ListMOBySimIdBuilder(new ListMOBySimId(nonce), simId);
  }

  @Override
  public String requestUrl(EndpointPropertiesProxy endpointPropertiesProxy) {
    return endpointPropertiesProxy.getSms().listMOBySimId(simId);
  }
}
