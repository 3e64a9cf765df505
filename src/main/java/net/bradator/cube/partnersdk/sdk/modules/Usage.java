/*
 * Usage module with three SIM usage queries, each taking its own request type and returning a
 * ResponseBody.
 */
package net.bradator.cube.partnersdk.sdk.modules;

import net.bradator.cube.partnersdk.rest.ResponseBody;
import net.bradator.cube.partnersdk.sdk.modules.usage.GetSimUsage;
import net.bradator.cube.partnersdk.sdk.modules.usage.GetSimUsageA1;
import net.bradator.cube.partnersdk.sdk.modules.usage.GetSimUsageUwp;

public interface Usage {

  ResponseBody getSimUsageUwp(GetSimUsageUwp getSimUsageUwp);

  ResponseBody getSimUsage(GetSimUsage getSimUsage);

  ResponseBody getSimUsageA1(GetSimUsageA1 getSimUsageA1);

}
