/*
 * Mall module of two calls, orders and refunds, both marked deprecated.
 */
package net.bradator.cube.partnersdk.sdk.modules;

import net.bradator.cube.partnersdk.rest.ResponseBody;
import net.bradator.cube.partnersdk.sdk.modules.mall.Orders;
import net.bradator.cube.partnersdk.sdk.modules.mall.Refunds;

public interface Mall {

  @Deprecated
  ResponseBody orders(Orders orders);

  @Deprecated
  ResponseBody refunds(Refunds refunds);

}
