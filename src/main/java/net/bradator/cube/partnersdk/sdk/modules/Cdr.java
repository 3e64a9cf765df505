/*
 * Call-detail-record module with one call, taking a SimCdr request.
 */
package net.bradator.cube.partnersdk.sdk.modules;

import net.bradator.cube.partnersdk.rest.ResponseBody;
import net.bradator.cube.partnersdk.sdk.modules.cdr.SimCdr;

public interface Cdr {

  ResponseBody simCdr(SimCdr simCdr);

}
