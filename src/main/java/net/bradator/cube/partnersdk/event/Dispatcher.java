package net.bradator.cube.partnersdk.event;

/**
 * 事件调度器接口
 */
public interface Dispatcher {
    /**
     * 事件分发
     * @param event - 事件
     */
    void dispatch(Event event);

    /**
     * Subscribes the handler to every later event of this type.
     */
    void register(EventType eventType, EventHandler handler);
}
