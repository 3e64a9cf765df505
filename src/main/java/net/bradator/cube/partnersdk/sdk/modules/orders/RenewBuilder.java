/*
 * Fills a Renew through its package-visible fields. Each addItem call appends one item, while
 * extra replaces any earlier extra, and build returns the same Renew.
 */
package net.bradator.cube.partnersdk.sdk.modules.orders;

import java.util.Arrays;
import java.util.List;

public class RenewBuilder {

  private Renew renew;

  RenewBuilder(Renew renew) {
    this.renew = renew;
  }

  public RenewBuilder addItem(String id, int quantity, List<String> simIds) {
    renew.items.add(new Renew.Item(id, quantity, simIds));
    return this;
  }

  public RenewBuilder addItem(String id, int quantity, String... simIds) {
    // Arrays.asList wraps the varargs array as a fixed-size list, so a call with no SIM ids yields
    // an item with an empty list.
    renew.items.add(new Renew.Item(id, quantity, Arrays.asList(simIds)));
    return this;
  }

  public RenewBuilder extra(String po, String remark) {
    renew.extra = new Renew.Extra(po, remark);
    return this;
  }

  public Renew build() {
    return this.renew;
  }
}
