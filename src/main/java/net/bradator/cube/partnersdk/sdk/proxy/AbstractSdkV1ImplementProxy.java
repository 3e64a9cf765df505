/*
 * Supplies the version 1 module proxy through createModuleProxy, so the SDK-level base class
 * dispatches module calls to V1 signing and request builders.
 */
package net.bradator.cube.partnersdk.sdk.proxy;

import net.bradator.cube.partnersdk.sdk.ServicesContainer;

/**
 * Version1的 分发sdk模块的实现代理类
 *
 */
public class AbstractSdkV1ImplementProxy extends AbstractSdkImplementProxy {

  public AbstractSdkV1ImplementProxy(ServicesContainer servicesContainer) {
    super(servicesContainer);
  }

  @Override
  protected AbstractModuleImplementProxy createModuleProxy(ServicesContainer servicesContainer) {
    return new AbstractModuleV1ImplementProxy(servicesContainer);
  }

}
