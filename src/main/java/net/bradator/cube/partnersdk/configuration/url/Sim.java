/*
 * Proxied module; simStatus fills simId then status, and batchQuerySim passes no arguments.
 */
package net.bradator.cube.partnersdk.configuration.url;

/**
 * sim
 */
public interface Sim {

    String simStatus(String simId, String status);

    String querySim(String simId);

    String batchQuerySim();

    String queryBundles(String simId);

    String queryBundlesAvailable(String simId);

    String cancelSim(String simId);

    String restoreSim(String simId);
}
