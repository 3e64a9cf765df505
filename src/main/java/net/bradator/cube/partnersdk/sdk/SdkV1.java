/*
 * Version-one set of modules: six accessors, each returning one module interface; PartnerClient.v1
 * returns an implementation made by ProxyHelper.
 */
package net.bradator.cube.partnersdk.sdk;

import net.bradator.cube.partnersdk.sdk.modules.Cdr;
import net.bradator.cube.partnersdk.sdk.modules.Mall;
import net.bradator.cube.partnersdk.sdk.modules.Other;
import net.bradator.cube.partnersdk.sdk.modules.Service;
import net.bradator.cube.partnersdk.sdk.modules.Sim;
import net.bradator.cube.partnersdk.sdk.modules.Usage;

public interface SdkV1 {

  Service service();

  Sim sim();

  Usage usage();

  Cdr cdr();

  Other other();

  Mall mall();
}
