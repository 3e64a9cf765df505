/*
 * Describes a POST that switches a SIM's bundle. The SIM id goes into the url, and the bundle id
 * is both signed and sent in the body under the same bundle_id key.
 */
package net.bradator.cube.partnersdk.sdk.modules.other;

import com.google.common.collect.Multimap;

import java.util.Map;

import net.bradator.cube.partnersdk.configuration.EndpointPropertiesProxy;
import net.bradator.cube.partnersdk.domain.BaseRequest;
import net.bradator.cube.partnersdk.rest.HttpMethod;

/**
 * Switch the bundle of a SIM over the air
 */
public class SwitchBundleForOta extends BaseRequest {

  private String simId;
  private String bundleId;

  public SwitchBundleForOta(int nonce, String simId, String bundleId) {
    super(HttpMethod.POST, nonce);
    this.simId = simId;
    this.bundleId = bundleId;
  }

  @Override
  public String requestUrl(EndpointPropertiesProxy endpointPropertiesProxy) {
    return endpointPropertiesProxy.getOther().switchBundleForOta(simId);
  }

  @Override
  public void addUrlSignatureParameters(Map<String, Object> mapToSign) {
    // Signing bundle_id with the same value the body carries ties the signature to the bundle
    // being requested. A null bundleId is put as a null value.
    mapToSign.put("bundle_id", bundleId);
  }

  @Override
  public void addQueryParams(Multimap<String, String> queryParams) {

  }

  @Override
  public void addBody(Map<String, Object> body) {
    body.put("bundle_id", bundleId);
  }
}
