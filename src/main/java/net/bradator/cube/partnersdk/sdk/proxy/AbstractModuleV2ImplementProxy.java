/*
 * Ties module calls to version 2 of signing and request building. The constructor fixes the sign
 * type to V2 in the base class, and the two overrides create a new SignatureBuilderV2 and
 * HttpRequestBuilderV2 for each request, both over the container the base class keeps.
 * SuspendModuleExecutor picks this proxy for every sign type except V1.
 */
package net.bradator.cube.partnersdk.sdk.proxy;

import net.bradator.cube.partnersdk.domain.BaseRequest;
import net.bradator.cube.partnersdk.domain.Enums;
import net.bradator.cube.partnersdk.domain.SignatureBuilder;
import net.bradator.cube.partnersdk.domain.SignatureBuilderV2;
import net.bradator.cube.partnersdk.rest.HttpRequestBuilder;
import net.bradator.cube.partnersdk.rest.HttpRequestBuilderV2;
import net.bradator.cube.partnersdk.sdk.ServicesContainer;

/**
 * 模块Version2实现代理类
 *
 */
public class AbstractModuleV2ImplementProxy extends AbstractModuleImplementProxy {

  /**
   * This proxy always signs with V2.
   */
  public AbstractModuleV2ImplementProxy(ServicesContainer servicesContainer) {
    super(servicesContainer, Enums.SIGN_TYPE.V2);
  }

  @Override
  protected SignatureBuilder createSignatureBuilder(BaseRequest domain) {
    return new SignatureBuilderV2(domain, this.servicesContainer);
  }

  @Override
  protected HttpRequestBuilder createRequestBuilder(BaseRequest domain) {
    return new HttpRequestBuilderV2(domain, this.servicesContainer);
  }
}
