/*
 * An event of type Signature. The signature goes to the base class, and the string to sign is kept
 * here for handlers to read.
 */
package net.bradator.cube.partnersdk.event.events;

import net.bradator.cube.partnersdk.event.AbstractEvent;
import net.bradator.cube.partnersdk.event.EventType;

public class DomainSignatureEvent extends AbstractEvent {

    private final String stringToSign;

    public DomainSignatureEvent(String signature, String stringToSign) {
        super(EventType.Signature, signature);
        this.stringToSign = stringToSign;
    }

    public String getStringToSign() {
        return stringToSign;
    }
}
