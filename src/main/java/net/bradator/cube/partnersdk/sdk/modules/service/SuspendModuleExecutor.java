/*
 * Builds a fresh module proxy on each call and hands it the request. It also passes the HTTP
 * client manager's post method as the function that performs the call, and returns whatever
 * response body the proxy produces.
 */
package net.bradator.cube.partnersdk.sdk.modules.service;

import net.bradator.cube.partnersdk.domain.BaseRequest;
import net.bradator.cube.partnersdk.domain.Enums;
import net.bradator.cube.partnersdk.rest.ResponseBody;
import net.bradator.cube.partnersdk.sdk.ServicesContainer;
import net.bradator.cube.partnersdk.sdk.proxy.AbstractModuleImplementProxy;
import net.bradator.cube.partnersdk.sdk.proxy.AbstractModuleV1ImplementProxy;
import net.bradator.cube.partnersdk.sdk.proxy.AbstractModuleV2ImplementProxy;
import net.bradator.cube.partnersdk.sdk.proxy.extend.IModuleExecutor;

/**
 * Sends the Suspend request through the module proxy of the given sign type.
 */
public class SuspendModuleExecutor implements IModuleExecutor {

  @Override
  public ResponseBody execute(Enums.SIGN_TYPE signType, BaseRequest domain, ServicesContainer servicesContainer) {
    // Only V1 selects the V1 proxy; V2 and any other value, null included, fall through to the V2
    // proxy.
    AbstractModuleImplementProxy moduleProxy = signType == Enums.SIGN_TYPE.V1
        ? new AbstractModuleV1ImplementProxy(servicesContainer)
        : new AbstractModuleV2ImplementProxy(servicesContainer);
    return moduleProxy.execute(domain, servicesContainer.getHttpClientManager()::post);
  }
}
