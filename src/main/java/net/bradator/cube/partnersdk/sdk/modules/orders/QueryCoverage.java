/*
 * Describes a V2 GET for one coverage record, whose id is passed to the url builder. It adds no
 * query parameters and no body.
 */
package net.bradator.cube.partnersdk.sdk.modules.orders;

import com.google.common.collect.Multimap;

import java.util.Map;

import net.bradator.cube.partnersdk.configuration.EndpointPropertiesProxy;
import net.bradator.cube.partnersdk.domain.BaseRequestV2;
import net.bradator.cube.partnersdk.rest.HttpMethod;

/**
 * GET request; the coverage id travels in the url only.
 */
public class QueryCoverage extends BaseRequestV2 {

  private String id;

  public QueryCoverage(int nonce, String id) {
    super(HttpMethod.GET, nonce);
    this.id = id;
  }

  @Override
  public String requestUrl(EndpointPropertiesProxy endpointPropertiesProxy) {
    // The constructor does not check id, so a null or empty id is handed to coverageFindOne
    // unchanged.
    return endpointPropertiesProxy.getOrders().coverageFindOne(id);
  }

  @Override
  public void addQueryParams(Multimap<String, String> queryParams) {

  }

  @Override
  public void addBody(Map<String, Object> body) {

  }
}
