/*
 * Describes a POST that adds a bundle to a SIM, created only through builder. The SIM id goes into
 * the url. The optional bundle id, cycles and activate flag are written by one helper into both
 * the signed map and the body.
 */
package net.bradator.cube.partnersdk.sdk.modules.service;

import com.google.common.collect.Multimap;

import java.util.Map;
import java.util.Optional;

import net.bradator.cube.partnersdk.configuration.EndpointPropertiesProxy;
import net.bradator.cube.partnersdk.domain.BaseRequest;
import net.bradator.cube.partnersdk.rest.HttpMethod;

/**
 * Add a bundle to a SIM
 */
public class AddBundle extends BaseRequest {

  private String simId;
  private String bundleId;
  private Integer cycles;
  private Boolean activate;

  private AddBundle(int nonce, String simId) {
    super(HttpMethod.POST, nonce);
    this.simId = simId;
  }

  public static AddBundleBuilder builder(int nonce, String simId) {
    return new AddBundleBuilder(new AddBundle(nonce, simId));
  }

  @Override
  public String requestUrl(EndpointPropertiesProxy endpointPropertiesProxy) {
    return endpointPropertiesProxy.getService().addBundle(simId);
  }

  @Override
  public void addUrlSignatureParameters(Map<String, Object> mapToSign) {
    putOptional(mapToSign);
  }

  @Override
  public void addQueryParams(Multimap<String, String> queryParams) {

  }

  @Override
  public void addBody(Map<String, Object> body) {
    putOptional(body);
  }

  /**
   * Shared by signing and body building, so both maps hold the same keys and values. With bundleId
   * "b1", cycles null and activate true, both get bundle_id and activate, and neither gets cycles.
   */
  private void putOptional(Map<String, Object> map) {
    Optional.ofNullable(bundleId).ifPresent(v -> map.put("bundle_id", v));
    Optional.ofNullable(cycles).ifPresent(v -> map.put("cycles", v));
    Optional.ofNullable(activate).ifPresent(v -> map.put("activate", v));
  }

  void setBundleId(String bundleId) {
    this.bundleId = bundleId;
  }

  void setCycles(Integer cycles) {
    this.cycles = cycles;
  }

  void setActivate(Boolean activate) {
    this.activate = activate;
  }
}
