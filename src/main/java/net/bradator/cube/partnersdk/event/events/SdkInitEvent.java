package net.bradator.cube.partnersdk.event.events;

import net.bradator.cube.partnersdk.event.AbstractEvent;
import net.bradator.cube.partnersdk.event.EventType;

/**
 * The access key is the event payload; the private key is kept beside it and left out of toString.
 */
public class SdkInitEvent extends AbstractEvent {

    private final String privateKey;

    public SdkInitEvent(String accessKey, String privateKey) {
        super(EventType.SdkInit, accessKey);
        this.privateKey = privateKey;
    }

    public String getPrivateKey() {
        return privateKey;
    }
}
