/*
 * Describes a deprecated GET for refund results in a time window, with paging. The four values go
 * into both the signature map and the query string under the same keys, and the url carries none
 * of them.
 */
package net.bradator.cube.partnersdk.sdk.modules.mall;

import com.google.common.collect.Multimap;

import java.util.Map;

import net.bradator.cube.partnersdk.configuration.EndpointPropertiesProxy;
import net.bradator.cube.partnersdk.domain.BaseRequest;
import net.bradator.cube.partnersdk.rest.HttpMethod;

/**
 * Query refund result
 */
@Deprecated
public class Refunds extends BaseRequest {

  private String refundStartTime;
  private String refundEndBy;
  private Integer pageNo;
  private Integer pageSize;

  public Refunds(int nonce, String refundStartTime, String refundEndBy, Integer pageNo, Integer pageSize) {
    super(HttpMethod.GET, nonce);
    this.refundStartTime = refundStartTime;
    this.refundEndBy = refundEndBy;
    this.pageNo = pageNo;
    this.pageSize = pageSize;
  }

  /**
   * Defaults to the first page of ten, that is page_no=1 and page_size=10.
   */
  public Refunds(int nonce, String refundStartTime, String refundEndBy) {
    this(nonce, refundStartTime, refundEndBy, 1, 10);
  }

  @Override
  public String requestUrl(EndpointPropertiesProxy endpointPropertiesProxy) {
    return endpointPropertiesProxy.getMall().refunds();
  }

  @Override
  public void addUrlSignatureParameters(Map<String, Object> mapToSign) {
    // Unlike the optional filters in other requests, these keys are put even when a value is null.
    mapToSign.put("refund_start_time", refundStartTime);
    mapToSign.put("refund_end_by", refundEndBy);
    mapToSign.put("page_no", pageNo);
    mapToSign.put("page_size", pageSize);
  }

  @Override
  public void addQueryParams(Multimap<String, String> queryParams) {
    // The integers are sent as their decimal text, so a pageNo of 1 goes out as "1".
    queryParams.put("refund_start_time", refundStartTime);
    queryParams.put("refund_end_by", refundEndBy);
    queryParams.put("page_no", pageNo.toString());
    queryParams.put("page_size", pageSize.toString());
  }

  @Override
  public void addBody(Map<String, Object> body) {

  }
}
