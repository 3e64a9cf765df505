/*
 * Describes a GET for one SIM's call detail records. The SIM id goes into the url path, while the
 * time range and paging filters go both into the signed map and into the query. Instances come
 * only from builder, which fills the fields through the package-private setters.
 */
package net.bradator.cube.partnersdk.sdk.modules.cdr;

import com.google.common.collect.Multimap;

import java.util.Map;
import java.util.Optional;

import net.bradator.cube.partnersdk.configuration.EndpointPropertiesProxy;
import net.bradator.cube.partnersdk.domain.BaseRequest;
import net.bradator.cube.partnersdk.rest.HttpMethod;

/**
 * Query the CDRs of a SIM
 */
public class SimCdr extends BaseRequest {

  private String simId;
  private String receivedStartTime;
  private String receivedEndBy;
  private Integer pageNo;
  private Integer pageSize;

  private SimCdr(int nonce) {
    super(HttpMethod.GET, nonce);
  }

  public static SimCdrBuilder builder(int nonce, String simId) {
    return new SimCdrBuilder(new SimCdr(nonce), simId);
  }

  @Override
  public String requestUrl(EndpointPropertiesProxy endpointPropertiesProxy) {
    // simId travels in the path, which is why it is not among the signature parameters below.
    return endpointPropertiesProxy.getCdr().getBySimId(simId);
  }

  @Override
  public void addUrlSignatureParameters(Map<String, Object> mapToSign) {
    // Each filter is signed only when it is non-null, so an unset filter adds no key. For example,
    // setting only pageNo to 2 adds page_no=2 and nothing else.
    Optional.ofNullable(receivedStartTime).ifPresent(v -> mapToSign.put("received_start_time", v));
    Optional.ofNullable(receivedEndBy).ifPresent(v -> mapToSign.put("received_end_by", v));
    Optional.ofNullable(pageNo).ifPresent(v -> mapToSign.put("page_no", v));
    Optional.ofNullable(pageSize).ifPresent(v -> mapToSign.put("page_size", v));
  }

  @Override
  public void addQueryParams(Multimap<String, String> queryParams) {
    // Uses the same four key names as the signed map above.
    addOptionalQueryParam(queryParams, "received_start_time", receivedStartTime);
    addOptionalQueryParam(queryParams, "received_end_by", receivedEndBy);
    addOptionalQueryParam(queryParams, "page_no", pageNo);
    addOptionalQueryParam(queryParams, "page_size", pageSize);
  }

  @Override
  public void addBody(Map<String, Object> body) {

  }

  void setSimId(String simId) {
    this.simId = simId;
  }

  void setReceivedStartTime(String receivedStartTime) {
    this.receivedStartTime = receivedStartTime;
  }

  void setReceivedEndBy(String receivedEndBy) {
    this.receivedEndBy = receivedEndBy;
  }

  void setPageNo(Integer pageNo) {
    this.pageNo = pageNo;
  }

  void setPageSize(Integer pageSize) {
    this.pageSize = pageSize;
  }
}
