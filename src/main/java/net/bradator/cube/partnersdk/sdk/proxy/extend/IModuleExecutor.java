package net.bradator.cube.partnersdk.sdk.proxy.extend;

import net.bradator.cube.partnersdk.domain.BaseRequest;
import net.bradator.cube.partnersdk.domain.Enums;
import net.bradator.cube.partnersdk.rest.ResponseBody;
import net.bradator.cube.partnersdk.sdk.ServicesContainer;

/**
 * 使得对应的领域能够具有扩展性的能力
 *
 */
public interface IModuleExecutor {

  /**
   * 模块的执行过程
   *
   * @param signType 使用何种签名版本
   * @param domain 领域模型对象
   * @param servicesContainer 服务容器对象
   * @return 返回结果
   */
  ResponseBody execute(Enums.SIGN_TYPE signType, BaseRequest domain,
      ServicesContainer servicesContainer);

}
