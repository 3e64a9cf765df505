/*
 * Handles each call on the proxy it backs by asking the subclass for a module proxy and wrapping
 * it in a dynamic proxy of the called method's return type. The arguments are ignored, and every
 * call yields a new module proxy and a new wrapper.
 */
package net.bradator.cube.partnersdk.sdk.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import net.bradator.cube.partnersdk.sdk.ServicesContainer;

/**
 * 分发sdk模块的实现代理类: each module accessor returns a proxy of its module interface.
 *
 */
public abstract class AbstractSdkImplementProxy implements InvocationHandler {

  protected ServicesContainer servicesContainer;

  public AbstractSdkImplementProxy(ServicesContainer servicesContainer) {
    this.servicesContainer = servicesContainer;
  }

  @Override
  public Object invoke(Object proxy, Method method, Object[] args) {
    return ProxyHelper.createProxy(method.getReturnType(), createModuleProxy(servicesContainer));
  }

  protected abstract AbstractModuleImplementProxy createModuleProxy(ServicesContainer servicesContainer);
}
