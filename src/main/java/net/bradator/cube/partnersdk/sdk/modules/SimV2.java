/*
 * Extends the SIM status query with single and batch SIM queries, bundle queries, cancel and
 * restore; SdkV2.sim returns this type.
 */
package net.bradator.cube.partnersdk.sdk.modules;

import net.bradator.cube.partnersdk.rest.ResponseBody;
import net.bradator.cube.partnersdk.sdk.modules.sim.BatchQuerySim;
import net.bradator.cube.partnersdk.sdk.modules.sim.CancelSim;
import net.bradator.cube.partnersdk.sdk.modules.sim.QueryBundles;
import net.bradator.cube.partnersdk.sdk.modules.sim.QueryBundlesAvailable;
import net.bradator.cube.partnersdk.sdk.modules.sim.QuerySim;
import net.bradator.cube.partnersdk.sdk.modules.sim.RestoreSim;

public interface SimV2 extends Sim {
    ResponseBody querySim(QuerySim querySim);

    ResponseBody batchQuerySim(BatchQuerySim batchQuerySim);
    /**
     * Two bundle queries, each with its own request type.
     */
    ResponseBody queryBundles(QueryBundles queryBundles);

    ResponseBody queryBundlesAvailable(QueryBundlesAvailable queryBundlesAvailable);

    /**
     * cancelSim and restoreSim take separate request types.
     */
    ResponseBody cancelSim(CancelSim cancelSim);

    ResponseBody restoreSim(RestoreSim restoreSim);
}
