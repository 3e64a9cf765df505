/*
 * Describes a paged GET query for mall orders whose payment result falls between two time strings.
 * The same four values are written twice: into the map used for the URL signature, where page
 * values stay Integer, and into the query parameters as strings. So the signed map and the sent
 * query always carry the same keys in step. requestUrl takes the path from the mall endpoint
 * config, and no body is added.
 */
package net.bradator.cube.partnersdk.sdk.modules.mall;

import com.google.common.collect.Multimap;

import java.util.Map;

import net.bradator.cube.partnersdk.configuration.EndpointPropertiesProxy;
import net.bradator.cube.partnersdk.domain.BaseRequest;
import net.bradator.cube.partnersdk.rest.HttpMethod;

/**
 * Query order result
 */
@Deprecated
public class Orders extends BaseRequest {

  private String payResultStartTime;
  private String payResultEndBy;
  private Integer pageNo;
  private Integer pageSize;

  public Orders(int nonce, String payResultStartTime, String payResultEndBy, Integer pageNo, Integer pageSize) {
    super(HttpMethod.GET, nonce);
    this.payResultStartTime = payResultStartTime;
    this.payResultEndBy = payResultEndBy;
    this.pageNo = pageNo;
    this.pageSize = pageSize;
  }

  public Orders(int nonce, String payResultStartTime, String payResultEndBy) {
    // Defaults to the first page of ten rows, so Orders(n, a, b) matches Orders(n, a, b, 1, 10).
    this(nonce, payResultStartTime, payResultEndBy, 1, 10);
  }

  @Override
  public String requestUrl(EndpointPropertiesProxy endpointPropertiesProxy) {
    return endpointPropertiesProxy.getMall().orders();
  }

  @Override
  public void addUrlSignatureParameters(Map<String, Object> mapToSign) {
    mapToSign.put("pay_result_start_time", payResultStartTime);
    mapToSign.put("pay_result_end_by", payResultEndBy);
    // Page values go in as Integer objects here, while addQueryParams below converts them to
    // strings.
    mapToSign.put("page_no", pageNo);
    mapToSign.put("page_size", pageSize);
  }

  @Override
  public void addQueryParams(Multimap<String, String> queryParams) {
    queryParams.put("pay_result_start_time", payResultStartTime);
    queryParams.put("pay_result_end_by", payResultEndBy);
    // pageNo.toString() needs non-null page values, which the four-argument constructor does not
    // check.
    queryParams.put("page_no", pageNo.toString());
    queryParams.put("page_size", pageSize.toString());
  }

  /**
   * The request is a GET, so the body stays empty.
   */
  @Override
  public void addBody(Map<String, Object> body) {

  }

  public String getPayResultStartTime() {
    return payResultStartTime;
  }

  public String getPayResultEndBy() {
    return payResultEndBy;
  }

  public Integer getPageNo() {
    return pageNo;
  }

  public Integer getPageSize() {
    return pageSize;
  }
}
