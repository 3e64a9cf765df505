/*
 * Service-control module: activate, suspend, resume and reset calls, bundle add and switch, and
 * SIM reinitialize. Each takes its own request object and returns a ResponseBody; the reinitialize
 * request type comes from the sim package.
 */
package net.bradator.cube.partnersdk.sdk.modules;

import net.bradator.cube.partnersdk.rest.ResponseBody;
import net.bradator.cube.partnersdk.sdk.modules.service.ActivateAsync;
import net.bradator.cube.partnersdk.sdk.modules.service.AddBundle;
import net.bradator.cube.partnersdk.sdk.modules.service.ResetAsync;
import net.bradator.cube.partnersdk.sdk.modules.service.ResumeAsync;
import net.bradator.cube.partnersdk.sdk.modules.service.Suspend;
import net.bradator.cube.partnersdk.sdk.modules.service.SuspendAsync;
import net.bradator.cube.partnersdk.sdk.modules.service.SuspendModuleExecutor;
import net.bradator.cube.partnersdk.sdk.modules.service.SwitchBundle;
import net.bradator.cube.partnersdk.sdk.modules.sim.ReinitializeSim;
import net.bradator.cube.partnersdk.sdk.proxy.extend.ModuleExecute;

public interface Service {

  ResponseBody activateAsync(ActivateAsync activateAsync);

  /**
   * The only method in this interface that is both deprecated and annotated with ModuleExecute,
   * which names SuspendModuleExecutor.
   */
  @Deprecated
  @ModuleExecute(execute = SuspendModuleExecutor.class)
  ResponseBody suspend(Suspend suspend);

  /**
   * Each of the three *Async calls takes its own request type.
   */
  ResponseBody suspendAsync(SuspendAsync suspendAsync);

  ResponseBody resumeAsync(ResumeAsync resumeAsync);

  ResponseBody resetAsync(ResetAsync resetAsync);

  ResponseBody addBundle(AddBundle addBundle);

  ResponseBody switchBundle(SwitchBundle switchBundle);

  /**
   * Its request type, ReinitializeSim, is defined in the sim modules package.
   */
  ResponseBody reinitialize(ReinitializeSim reinitializeSim);

}
