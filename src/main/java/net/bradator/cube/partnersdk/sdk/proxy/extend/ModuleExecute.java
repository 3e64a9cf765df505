package net.bradator.cube.partnersdk.sdk.proxy.extend;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 模块的执行注解
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@Documented
public @interface ModuleExecute {

  /**
   * 模块的执行对象
   *
   * @return 扩展功能的执行类字节码信息
   */
  Class<? extends IModuleExecutor> execute();

}
