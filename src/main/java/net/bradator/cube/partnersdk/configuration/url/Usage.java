/*
 * Proxied module; getSimUsageA1 passes no arguments, the others the SIM id.
 */
package net.bradator.cube.partnersdk.configuration.url;

/**
 * usage
 */
public interface Usage {

    String getSimUsageUwp(String simId);

    String getSimUsage(String simId);

    String getSimUsageA1();
}
