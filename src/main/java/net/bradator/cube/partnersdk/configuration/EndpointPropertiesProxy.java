/*
 * A Properties table that turns dotted keys into typed endpoint objects when bindingField is
 * called after loading. A key such as sim.querySim is split at its first dot, and the module
 * field's getter is read. If it is null, a dynamic proxy of the field's interface type is created
 * with an EndpointModuleInvocationHandler and set on the field. The rest of the key and the value
 * go into that handler, so later calls on the module return formatted URLs. Lombok @Data supplies
 * the getters and setters that the JavaBeans lookups need.
 */
package net.bradator.cube.partnersdk.configuration;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.Properties;

import lombok.Data;
import lombok.ToString;
import net.bradator.cube.partnersdk.configuration.url.Cdr;
import net.bradator.cube.partnersdk.configuration.url.Mall;
import net.bradator.cube.partnersdk.configuration.url.Orders;
import net.bradator.cube.partnersdk.configuration.url.Other;
import net.bradator.cube.partnersdk.configuration.url.Service;
import net.bradator.cube.partnersdk.configuration.url.Sim;
import net.bradator.cube.partnersdk.configuration.url.Sms;
import net.bradator.cube.partnersdk.configuration.url.Usage;

@Data
@ToString
public class EndpointPropertiesProxy extends Properties {

    private String host;

    private Service service;

    private Usage usage;

    private Sim sim;

    private Sms sms;

    private Cdr cdr;

    private Other other;

    private Mall mall;

    private Orders orders;

    public void bindingField() {
        // Host is read before the loop because each proxy captures properties.host when it is
        // created, and Hashtable entry order is unspecified.
        this.host = getProperty("host");

        for (Map.Entry<Object, Object> entry : super.entrySet()) {
            try {
                // A failure is printed and only that entry is skipped, for example a key with no
                // matching bean property.
                bind(this, this, entry.getKey().toString(), entry.getValue().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void bind(EndpointPropertiesProxy properties, Object instance, String key, String value) throws IntrospectionException, ReflectiveOperationException {
        int pos = key.indexOf('.');
        // Example: key sim.querySim with value /sims/%s gives pos 3, module sim and key querySim,
        // so the handler stores querySim mapped to /sims/%s and sim.querySim("42") returns host
        // plus /sims/42.
        if (pos > -1) {
            String nextModule = key.substring(0, pos);
            String nextKey = key.substring(pos + 1);

            Object fieldInstance = createFieldInstance(properties, instance, nextModule);

            bind(properties, fieldInstance, nextKey, value);
        } else {
            Class<?> instanceClass = instance.getClass();

            // After descending, instance is the module proxy; otherwise the undotted key names a
            // property of this object.
            if (Proxy.isProxyClass(instanceClass)) {  //EndpointModule
                EndpointModuleInvocationHandler invocationHandler = (EndpointModuleInvocationHandler) Proxy.getInvocationHandler(instance);
                invocationHandler.setProperties(key, value);
            } else {                                    //host
                PropertyDescriptor propertyDescriptor = new PropertyDescriptor(key, instanceClass);
                Method writeMethod = propertyDescriptor.getWriteMethod();
                // The value is passed as a String, so this only succeeds for String properties
                // such as host.
                writeMethod.invoke(instance, value);
            }
        }
    }

    private Object createFieldInstance(EndpointPropertiesProxy properties, Object instance, String field) throws IntrospectionException, ReflectiveOperationException {

        Class<?> instanceClass = instance.getClass();

        PropertyDescriptor propertyDescriptor = new PropertyDescriptor(field, instanceClass);

        Method readMethod = propertyDescriptor.getReadMethod();

        Object propertyInstance = readMethod.invoke(instance);

        // The proxy is made once per field, so later keys for the same module add to the same
        // handler's map.
        if (propertyInstance == null) {
            EndpointModuleInvocationHandler handler = new EndpointModuleInvocationHandler(properties.host);
            Class<?> proxyClass = propertyDescriptor.getPropertyType();
            propertyInstance = Proxy.newProxyInstance(proxyClass.getClassLoader(), new Class[]{proxyClass}, handler);

            Method writeMethod = propertyDescriptor.getWriteMethod();
            writeMethod.invoke(instance, propertyInstance);
        }

        return propertyInstance;
    }
}
