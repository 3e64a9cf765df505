/*
 * Describes a V2 POST that orders one SKU. It adds no query parameters, and the body holds an
 * items list with a single entry made of the SKU id and the quantity.
 */
package net.bradator.cube.partnersdk.sdk.modules.orders;

import com.google.common.collect.Multimap;

import java.util.List;
import java.util.Map;

import net.bradator.cube.partnersdk.configuration.EndpointPropertiesProxy;
import net.bradator.cube.partnersdk.domain.BaseRequestV2;
import net.bradator.cube.partnersdk.rest.HttpMethod;

/**
 * POST request; the body carries a single item with the sku id and quantity.
 */
public class PlaceOrder extends BaseRequestV2 {

  private String skuId;
  private int quantity;

  public PlaceOrder(int nonce, String skuId, int quantity) {
    super(HttpMethod.POST, nonce);
    this.skuId = skuId;
    this.quantity = quantity;
  }

  @Override
  public String requestUrl(EndpointPropertiesProxy endpointPropertiesProxy) {
    return endpointPropertiesProxy.getOrders().order();
  }

  @Override
  public void addQueryParams(Multimap<String, String> queryParams) {

  }

  @Override
  public void addBody(Map<String, Object> body) {
    // Map.of refuses null values, so a null skuId throws NullPointerException here. For example,
    // skuId "s1" and quantity 2 give items = [{id: s1, quantity: 2}].
    body.put("items", List.of(Map.of("id", skuId, "quantity", quantity)));
  }
}
