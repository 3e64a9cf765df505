/*
 * Models a POST renewal order made of items, each an id, a quantity and SIM ids, plus optional
 * extra fields. Instances come either from builder, where RenewBuilder appends to the
 * package-visible items list and sets extra, or from customization, which sends a caller-supplied
 * map as the body instead. addBody turns items and extra into maps through ReflectUtils. The query
 * string stays empty, and the URL comes from the orders endpoint config.
 */
package net.bradator.cube.partnersdk.sdk.modules.orders;

import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.bradator.cube.partnersdk.configuration.EndpointPropertiesProxy;
import net.bradator.cube.partnersdk.domain.BaseRequestV2;
import net.bradator.cube.partnersdk.rest.HttpMethod;
import net.bradator.cube.partnersdk.utils.ReflectUtils;

public class Renew extends BaseRequestV2 {

  /**
   * Package-visible so RenewBuilder can append to it, and initialised empty so addItem needs no
   * null check.
   */
  List<Item> items = new ArrayList<>();

  /**
   * Stays null unless RenewBuilder.extra is called, in which case addBody adds the key.
   */
  Extra extra;

  private Renew(int nonce) {
    super(HttpMethod.POST, nonce);
  }

  public static RenewBuilder builder(int nonce) {
    return new RenewBuilder(new Renew(nonce));
  }

  @Override
  public String requestUrl(EndpointPropertiesProxy endpointPropertiesProxy) {
    return endpointPropertiesProxy.getOrders().renew();
  }

  @Override
  public void addQueryParams(Multimap<String, String> queryParams) {

  }

  /**
   * The anonymous subclass overrides addBody, so items and extra are never sent and the body holds
   * exactly customBody's entries when addBody runs.
   */
  public static Renew customization(int nonce, Map<String, Object> customBody) {
    return new Renew(nonce) {
      @Override
      public void addBody(Map<String, Object> body) {
        body.putAll(customBody);
      }
    };
  }

  public static class Item {
    private String id;
    private int quantity;
    private List<String> sim_ids;

    public Item(String id, int quantity, List<String> simIds) {
      this.id = id;
      this.quantity = quantity;
      this.sim_ids = simIds;
    }

    public String getId() {
      return id;
    }

    public int getQuantity() {
      return quantity;
    }

    public List<String> getSim_ids() {
      return sim_ids;
    }
  }

  public static class Extra {
    private String po;
    private String remarks;

    public String getPo() {
      return po;
    }

    public String getRemarks() {
      return remarks;
    }

    public Extra(String po, String remarks) {
      this.po = po;
      this.remarks = remarks;
    }
  }

  @Override
  public void addBody(Map<String, Object> body) {
    body.put("items", ReflectUtils.objectToMap(items));
    // Only a non-null extra adds an "extra" key.
    Optional.ofNullable(extra).ifPresent(ex -> body.put("extra", ReflectUtils.objectToMap(ex)));
  }
}
