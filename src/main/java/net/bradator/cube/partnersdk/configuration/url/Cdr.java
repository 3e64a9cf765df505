/*
 * Proxied module whose getBySimId fills the SIM id into its configured pattern.
 */
package net.bradator.cube.partnersdk.configuration.url;

/**
 * cdr
 */
public interface Cdr {

    String getBySimId(String simId);
}
