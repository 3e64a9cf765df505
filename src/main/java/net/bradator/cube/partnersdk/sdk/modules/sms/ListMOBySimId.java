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
    ListMOBySimId domain = new ListMOBySimId(nonce);
    ListMOBySimIdBuilder builder = new ListMOBySimIdBuilder(domain, simId);
    return builder;
  }

  @Override
  public String requestUrl(EndpointPropertiesProxy endpointPropertiesProxy) {
    return endpointPropertiesProxy.getSms().listMOBySimId(simId);
  }
}
