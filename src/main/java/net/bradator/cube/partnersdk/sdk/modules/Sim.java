/*
 * SIM module for version one, with a single status query.
 */
package net.bradator.cube.partnersdk.sdk.modules;

import net.bradator.cube.partnersdk.rest.ResponseBody;
import net.bradator.cube.partnersdk.sdk.modules.sim.SimStatus;

public interface Sim {

  ResponseBody simStatus(SimStatus simStatus);

}
