/*
 * Creates the SDK entry points as JDK dynamic proxies, each backed by its own handler over the
 * given container. AbstractSdkImplementProxy, in the same package, reuses createProxy for the
 * module interfaces.
 */
package net.bradator.cube.partnersdk.sdk.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import net.bradator.cube.partnersdk.sdk.SdkV1;
import net.bradator.cube.partnersdk.sdk.SdkV2;
import net.bradator.cube.partnersdk.sdk.ServicesContainer;

/**
 * Creates the v1 and v2 views of the SDK over one container.
 */
public class ProxyHelper {

  public static SdkV1 createSdkV1Proxy(ServicesContainer servicesContainer) {
    return createProxy(SdkV1.class, new AbstractSdkV1ImplementProxy(servicesContainer));
  }

  public static SdkV2 createSdkV2Proxy(ServicesContainer servicesContainer) {
    return createProxy(SdkV2.class, new AbstractSdkV2ImplementProxy(servicesContainer));
  }

  /**
   * Uses the interface's own class loader; type must be an interface, or Proxy.newProxyInstance
   * throws IllegalArgumentException.
   */
  static <T> T createProxy(Class<T> type, InvocationHandler handler) {
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler));
  }
}
