/*
 * Loads endpoint settings from the classpath into one proxy, lets a system property replace the
 * host, then binds the fields. Later callers read the bound values through getPropertiesProxy.
 */
package net.bradator.cube.partnersdk.rest;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import net.bradator.cube.partnersdk.configuration.EndpointPropertiesProxy;

/**
 * Binds endpoint.properties from the classpath; the system property partnersdk.host replaces host.
 */
public class EndpointManager {

    private final EndpointPropertiesProxy propertiesProxy = new EndpointPropertiesProxy();

    public EndpointManager() {
        try (InputStream inputStream = EndpointManager.class.getResourceAsStream("/endpoint.properties")) {
            propertiesProxy.load(inputStream);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // The override must be set before bindingField runs, so the bound fields see the replaced
        // host rather than the one from the file.
        String host = System.getProperty("partnersdk.host");
        if (host != null) {
            propertiesProxy.setProperty("host", host);
        }
        propertiesProxy.bindingField();
    }

    public EndpointPropertiesProxy getPropertiesProxy() {
        return propertiesProxy;
    }
}
