/*
 * Describes a V2 GET that lists SKUs, with category, status and paging as filters passed through
 * addOptionalQueryParam. Instances come only from builder, which sets the filters through
 * package-private setters, and nothing is added to the body.
 */
package net.bradator.cube.partnersdk.sdk.modules.orders;

import com.google.common.collect.Multimap;

import java.util.Map;

import net.bradator.cube.partnersdk.configuration.EndpointPropertiesProxy;
import net.bradator.cube.partnersdk.domain.BaseRequestV2;
import net.bradator.cube.partnersdk.rest.HttpMethod;

/**
 * GET request; only the filters that were set go into the query.
 */
public class ListSkus extends BaseRequestV2 {

  private Integer category;
  private Integer status;
  private Integer pageNo;
  private Integer pageSize;

  /**
   * Private, so builder is the only way to create one, and every filter starts out null.
   */
  private ListSkus(int nonce) {
    super(HttpMethod.GET, nonce);
  }

  public static ListSkusBuilder builder(int nonce) {
    return new ListSkusBuilder(new ListSkus(nonce));
  }

  void setCategory(Integer category) {
    this.category = category;
  }

  void setStatus(Integer status) {
    this.status = status;
  }

  void setPageNo(Integer pageNo) {
    this.pageNo = pageNo;
  }

  void setPageSize(Integer pageSize) {
    this.pageSize = pageSize;
  }

  @Override
  public String requestUrl(EndpointPropertiesProxy endpointPropertiesProxy) {
    // The list url takes no argument, so every filter travels in the query.
    return endpointPropertiesProxy.getOrders().list();
  }

  @Override
  public void addQueryParams(Multimap<String, String> queryParams) {
    addOptionalQueryParam(queryParams, "category", category);
    addOptionalQueryParam(queryParams, "status", status);
    addOptionalQueryParam(queryParams, "page_no", pageNo);
    addOptionalQueryParam(queryParams, "page_size", pageSize);
  }

  @Override
  public void addBody(Map<String, Object> body) {

  }
}
