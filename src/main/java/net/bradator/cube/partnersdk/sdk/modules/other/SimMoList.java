/*
 * Describes a GET that lists MO messages, built only through builder. The value and page number go
 * into the url, and query_type is always signed and queried. The time range and page size are
 * signed and queried only when set.
 */
package net.bradator.cube.partnersdk.sdk.modules.other;

import com.google.common.collect.Multimap;

import java.util.Map;
import java.util.Optional;

import net.bradator.cube.partnersdk.configuration.EndpointPropertiesProxy;
import net.bradator.cube.partnersdk.domain.BaseRequest;
import net.bradator.cube.partnersdk.rest.HttpMethod;

/**
 * List MO messages; the value and page number travel in the url
 */
public class SimMoList extends BaseRequest {

  private String queryType;
  private String value;
  private String receivedStartTime;
  private String receivedEndBy;
  private Integer pageNo;
  private Integer pageSize;

  /**
   * Private, so builder is the only way in, and every field stays null until the builder sets it.
   */
  private SimMoList(int nonce) {
    super(HttpMethod.GET, nonce);
  }

  public static SimMoListBuilder builder(int nonce, String queryType, String value) {
    return new SimMoListBuilder(new SimMoList(nonce), queryType, value);
  }

  @Override
  public String requestUrl(EndpointPropertiesProxy endpointPropertiesProxy) {
    // A null pageNo becomes "1" in the url, so an unset page asks for the first page, while a
    // pageNo of 3 gives "3". Because the page travels in the path, it is neither signed nor
    // queried.
    return endpointPropertiesProxy.getOther().listMO(value, pageNo == null ? "1" : pageNo.toString());
  }

  @Override
  public void addUrlSignatureParameters(Map<String, Object> mapToSign) {
    // query_type is put even when it is null, unlike the optional keys after it.
    mapToSign.put("query_type", queryType);
    Optional.ofNullable(receivedStartTime).ifPresent(v -> mapToSign.put("received_start_time", v));
    Optional.ofNullable(receivedEndBy).ifPresent(v -> mapToSign.put("received_end_by", v));
    Optional.ofNullable(pageSize).ifPresent(v -> mapToSign.put("page_size", v));
  }

  @Override
  public void addQueryParams(Multimap<String, String> queryParams) {
    // Always present in the query, matching its unconditional place in the signed map.
    queryParams.put("query_type", queryType);
    addOptionalQueryParam(queryParams, "received_start_time", receivedStartTime);
    addOptionalQueryParam(queryParams, "received_end_by", receivedEndBy);
    addOptionalQueryParam(queryParams, "page_size", pageSize);
  }

  @Override
  public void addBody(Map<String, Object> body) {

  }

  void setQueryType(String queryType) {
    this.queryType = queryType;
  }

  void setValue(String value) {
    this.value = value;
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
