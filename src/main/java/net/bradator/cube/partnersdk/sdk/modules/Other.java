/*
 * Module grouping four unrelated calls: async-result lookup, OTA bundle switch, daily order usage
 * and the SIM MO list, each taking its own request type.
 */
package net.bradator.cube.partnersdk.sdk.modules;

import net.bradator.cube.partnersdk.rest.ResponseBody;
import net.bradator.cube.partnersdk.sdk.modules.other.AsyncResult;
import net.bradator.cube.partnersdk.sdk.modules.other.OrderDailyUsage;
import net.bradator.cube.partnersdk.sdk.modules.other.SimMoList;
import net.bradator.cube.partnersdk.sdk.modules.other.SwitchBundleForOta;

public interface Other {

  ResponseBody asyncResult(AsyncResult asyncResult);

  ResponseBody switchBundleForOta(SwitchBundleForOta switchBundleForOta);

  ResponseBody orderDailyUsage(OrderDailyUsage orderDailyUsage);

  ResponseBody simMoList(SimMoList simMoList);
}
