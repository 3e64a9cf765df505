/*
 * Holds the shared state of the per-SIM SMS listings. Subclasses choose the path, the
 * package-private setters fill the filters, and addQueryParams hands each filter to the base
 * class's addOptionalQueryParam. In the test, status 2, begin a, end b, page 1 and size 100 arrive
 * as begin_from=a&end_by=b&page_no=1&page_size=100&status=2, compared after sorting by name.
 */
package net.bradator.cube.partnersdk.sdk.modules.sms;

import com.google.common.collect.Multimap;

import java.util.Map;

import net.bradator.cube.partnersdk.domain.BaseRequestV2;
import net.bradator.cube.partnersdk.rest.HttpMethod;

/**
 * The SMS lists by SIM: a GET request whose sim id travels in the url, and the filters that were
 * set in the query.
 */
abstract class ListBySimId extends BaseRequestV2 {

  /**
   * Protected so that each subclass's requestUrl can put it into the path; it never enters the
   * query.
   */
  protected String simId;
  private String status;
  private String beginFrom;
  private String endBy;
  private Integer pageNo;
  private Integer pageSize;

  ListBySimId(int nonce) {
    super(HttpMethod.GET, nonce);
  }

  void setSimId(String simId) {
    this.simId = simId;
  }

  void setStatus(String status) {
    this.status = status;
  }

  void setBeginFrom(String beginFrom) {
    this.beginFrom = beginFrom;
  }

  void setEndBy(String endBy) {
    this.endBy = endBy;
  }

  void setPageNo(Integer pageNo) {
    this.pageNo = pageNo;
  }

  void setPageSize(Integer pageSize) {
    this.pageSize = pageSize;
  }

  @Override
  public void addQueryParams(Multimap<String, String> queryParams) {
    addOptionalQueryParam(queryParams, "status", status);
    addOptionalQueryParam(queryParams, "begin_from", beginFrom);
    addOptionalQueryParam(queryParams, "end_by", endBy);
    addOptionalQueryParam(queryParams, "page_no", pageNo);
    addOptionalQueryParam(queryParams, "page_size", pageSize);
  }

  @Override
  public void addBody(Map<String, Object> body) {

  }
}
