/*
 * Proxied module for SIM service actions; each method returns host plus the pattern stored under
 * service and its name, formatted with the SIM id.
 */
package net.bradator.cube.partnersdk.configuration.url;

/**
 * service
 */
public interface Service {

    String activateAsync(String simId);

    String suspend(String simId);

    String suspendAsync(String simId);

    String resumeAsync(String simId);

    String resetAsync(String simId);

    /**
     * add bundle
     */
    String addBundle(String simId);

    String reinitialize(String simId);

    String switchBundle(String simId);
}
