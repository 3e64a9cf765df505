/*
 * Proxied module; listMO's two arguments fill its pattern's specifiers in order.
 */
package net.bradator.cube.partnersdk.configuration.url;

/**
 * other
 */
public interface Other {

    String asyncResult(String jobId);

    String switchBundleForOta(String simId);

    String orderDailyUsage(String simId);

    String listMO(String simId, String page);
}
