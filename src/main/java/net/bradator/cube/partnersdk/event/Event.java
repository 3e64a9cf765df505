package net.bradator.cube.partnersdk.event;

/**
 * 事件
 */
public interface Event {
    /**
     * 事件源对象
     * @return
     */
    Object getSource();

    /**
     * 事件类型
     * @return
     */
    EventType getType();

    /**
     * 事件发生的时间
     * @return
     */
    long getTimestamp();

    /**
     * 事件对象描述
     * @return
     */
    @Override
    String toString();
}
