/*
 * Version-two set of modules: it adds sms and order to everything in SdkV1 and redeclares the
 * inherited accessors, narrowing sim to SimV2.
 */
package net.bradator.cube.partnersdk.sdk;

import net.bradator.cube.partnersdk.sdk.modules.Cdr;
import net.bradator.cube.partnersdk.sdk.modules.Mall;
import net.bradator.cube.partnersdk.sdk.modules.Order;
import net.bradator.cube.partnersdk.sdk.modules.Other;
import net.bradator.cube.partnersdk.sdk.modules.Service;
import net.bradator.cube.partnersdk.sdk.modules.SimV2;
import net.bradator.cube.partnersdk.sdk.modules.Sms;
import net.bradator.cube.partnersdk.sdk.modules.Usage;

public interface SdkV2 extends SdkV1 {

    Sms sms();

    @Override
    Service service();

    /**
     * Covariant return: callers holding an SdkV2 get the extra SIM queries in SimV2 without a
     * cast.
     */
    @Override
    SimV2 sim();

    @Override
    Usage usage();

    @Override
    Cdr cdr();

    @Override
    Other other();

    @Override
    Mall mall();

    Order order();
}
