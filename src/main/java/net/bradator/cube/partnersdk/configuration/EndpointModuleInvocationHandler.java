/*
 * Backs a dynamic proxy of an endpoint module interface: each call looks up the URI pattern stored
 * under the called method's name, puts the host in front of it and fills the pattern's format
 * specifiers with the call's arguments through String.format.
 */
package net.bradator.cube.partnersdk.configuration;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class EndpointModuleInvocationHandler implements InvocationHandler {

    private String host;

    /**
     * module properties
     */
    private Map<String, String> properties;

    public EndpointModuleInvocationHandler(String host) {
        this.host = host;
        properties = new HashMap<String, String>();
    }

    public void setProperties(String key, String value) {
        this.properties.put(key, value);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // A method with no stored pattern gives a null uri, so the result is the host followed by
        // the text null.
        String uri = properties.get(method.getName());
        String urlPattern = host + uri;
        return formatUrl(urlPattern, args);
    }

    private String formatUrl(String urlPattern, Object[] args) {
        return String.format(urlPattern, args);
    }
}
