/*
 * Wraps an HttpResponse as an event of type HttpResponse, so handlers registered for that type
 * receive it.
 */
package net.bradator.cube.partnersdk.event.events;

import net.bradator.cube.partnersdk.event.AbstractEvent;
import net.bradator.cube.partnersdk.event.EventType;
import net.bradator.cube.partnersdk.rest.HttpResponse;

/**
 * Http 响应事件
 */
public class HttpResponseEvent extends AbstractEvent {

    public HttpResponseEvent(HttpResponse response) {
        super(EventType.HttpResponse, response);
    }
}
