package net.bradator.cube.partnersdk.event;

/**
 * Has a single method, so a handler can be given as a lambda.
 */
@FunctionalInterface
public interface EventHandler {
    /**
     * 事件处理函数
     * @param event - 事件
     */
    void handle(Event event);
}
