/*
 * Supplies an AbstractModuleV2ImplementProxy through createModuleProxy. This is its only
 * difference from the version 1 SDK proxy, and the base class handles the rest.
 */
package net.bradator.cube.partnersdk.sdk.proxy;

import net.bradator.cube.partnersdk.sdk.ServicesContainer;

/**
 * Version2的 分发sdk模块的实现代理类
 *
 */
public class AbstractSdkV2ImplementProxy extends AbstractSdkImplementProxy {

  public AbstractSdkV2ImplementProxy(ServicesContainer servicesContainer) {
    super(servicesContainer);
  }

  @Override
  protected AbstractModuleImplementProxy createModuleProxy(ServicesContainer servicesContainer) {
    return new AbstractModuleV2ImplementProxy(servicesContainer);
  }

}
