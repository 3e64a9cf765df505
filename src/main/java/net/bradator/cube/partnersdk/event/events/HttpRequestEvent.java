/*
 * Wraps an HttpRequest as an event of type HttpRequest, so handlers registered for that type
 * receive it.
 */
package net.bradator.cube.partnersdk.event.events;

import net.bradator.cube.partnersdk.event.AbstractEvent;
import net.bradator.cube.partnersdk.event.EventType;
import net.bradator.cube.partnersdk.rest.HttpRequest;

/**
 * Http 请求事件
 */
public class HttpRequestEvent extends AbstractEvent {

    public HttpRequestEvent(HttpRequest request) {
        super(EventType.HttpRequest, request);
    }
}
