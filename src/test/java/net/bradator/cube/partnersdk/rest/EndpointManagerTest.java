package net.bradator.cube.partnersdk.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.Arrays;

import net.bradator.cube.partnersdk.configuration.EndpointPropertiesProxy;

import org.junit.jupiter.api.Test;

/**
 * endpoint.properties binds every method of every url interface, and arguments fill the patterns
 * in order.
 */
class EndpointManagerTest {

    @Test
    void everyUrlMethodIsBoundAndFilledInOrder() throws Exception {
        System.setProperty("partnersdk.host", "http://127.0.0.1:9");
        EndpointPropertiesProxy endpoints = new EndpointManager().getPropertiesProxy();
        int bound = 0;
        for (PropertyDescriptor module : Introspector.getBeanInfo(EndpointPropertiesProxy.class).getPropertyDescriptors()) {
            if (!module.getPropertyType().isInterface() || !module.getPropertyType().getPackageName().endsWith(".url")) {
                continue;
            }
            Object urls = module.getReadMethod().invoke(endpoints);
            for (Method method : module.getPropertyType().getMethods()) {
                Object[] args = Arrays.stream(method.getParameters()).map(p -> "arg-" + p.getName()).toArray();
                String url = (String) method.invoke(urls, args);
                String path = url.substring("http://127.0.0.1:9/".length() - 1);
                assertTrue(path.matches("/v[12]/[a-z0-9_/-]+"), method + " gives " + url);
                if (args.length == 2) {
                    assertTrue(url.indexOf(args[0].toString()) < url.indexOf(args[1].toString()), url);
                }
                bound++;
            }
        }
        assertEquals(35, bound);
    }
}
