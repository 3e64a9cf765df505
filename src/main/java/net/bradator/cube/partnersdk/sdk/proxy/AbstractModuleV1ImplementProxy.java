/*
 * Binds the module proxy to version 1 signing. It fixes the sign type to V1 and creates the V1
 * signature and request builders for each request, giving both the same services container that
 * the base class holds.
 */
package net.bradator.cube.partnersdk.sdk.proxy;

import net.bradator.cube.partnersdk.domain.BaseRequest;
import net.bradator.cube.partnersdk.domain.Enums;
import net.bradator.cube.partnersdk.domain.SignatureBuilder;
import net.bradator.cube.partnersdk.domain.SignatureBuilderV1;
import net.bradator.cube.partnersdk.rest.HttpRequestBuilder;
import net.bradator.cube.partnersdk.rest.HttpRequestBuilderV1;
import net.bradator.cube.partnersdk.sdk.ServicesContainer;

/**
 * 模块Version1实现代理类
 *
 */
public class AbstractModuleV1ImplementProxy extends AbstractModuleImplementProxy {

  public AbstractModuleV1ImplementProxy(ServicesContainer servicesContainer) {
    super(servicesContainer, Enums.SIGN_TYPE.V1);
  }

  @Override
  protected SignatureBuilder createSignatureBuilder(BaseRequest domain) {
    return new SignatureBuilderV1(domain, this.servicesContainer);
  }

  @Override
  protected HttpRequestBuilder createRequestBuilder(BaseRequest domain) {
    return new HttpRequestBuilderV1(domain, this.servicesContainer);
  }
}
