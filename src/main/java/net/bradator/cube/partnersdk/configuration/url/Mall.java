/*
 * Proxied module; each method returns host plus the pattern stored under mall and its name.
 */
package net.bradator.cube.partnersdk.configuration.url;

/**
 * mall
 */
public interface Mall {

    String orders();

    String refunds();
}
