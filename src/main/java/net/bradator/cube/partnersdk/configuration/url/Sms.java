/*
 * Proxied module; sendSms passes no arguments, the others one id.
 */
package net.bradator.cube.partnersdk.configuration.url;

/**
 * sms
 */
public interface Sms {

    String sendSms();

    String listMTBySimId(String simId);

    String listMTByJobId(String jobId);

    String listMOBySimId(String simId);
}
