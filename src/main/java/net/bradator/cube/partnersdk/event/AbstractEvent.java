package net.bradator.cube.partnersdk.event;

import lombok.Getter;
import lombok.ToString;

/**
 * An event of one type from one source, stamped when it is created.
 */
@Getter
@ToString
public abstract class AbstractEvent implements Event {

    private final EventType type;

    private final Object source;

    private final long timestamp = System.currentTimeMillis();

    public AbstractEvent(EventType type, Object source) {
        this.type = type;
        this.source = source;
    }
}
