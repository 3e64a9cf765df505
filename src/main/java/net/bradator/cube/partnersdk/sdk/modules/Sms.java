/*
 * SMS module in SdkV2 only: it sends messages and lists MT messages by SIM id or job id and MO
 * messages by SIM id.
 */
package net.bradator.cube.partnersdk.sdk.modules;

import net.bradator.cube.partnersdk.rest.ResponseBody;
import net.bradator.cube.partnersdk.sdk.modules.sms.ListMOBySimId;
import net.bradator.cube.partnersdk.sdk.modules.sms.ListMTByJobId;
import net.bradator.cube.partnersdk.sdk.modules.sms.ListMTBySimId;
import net.bradator.cube.partnersdk.sdk.modules.sms.SendSms;

public interface Sms {

    ResponseBody sendSms(SendSms sendSms);

    /**
     * Two MT listings, one by SIM id and one by job id.
     */
    ResponseBody listMTBySimId(ListMTBySimId listMTBySimId);

    ResponseBody listMTByJobId(ListMTByJobId listMTByJobId);

    ResponseBody listMOBySimId(ListMOBySimId listMOBySimId);
}
