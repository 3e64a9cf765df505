/*
 * Exposes one process-wide AsyncDispatcher through static methods that register handlers, dispatch
 * events and start or stop delivery. The instance is built when the class loads, and it adds a JVM
 * shutdown hook that stops the dispatcher. Events dispatched before start() are discarded.
 */
package net.bradator.cube.partnersdk.event;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * SDK 事件入口
 */
public class Events {
    private static final Logger log = LoggerFactory.getLogger(Events.class);

    private static Events instance = new Events();

    private AsyncDispatcher dispatcher = new AsyncDispatcher();

    private Events() {
        registerShutdownHook();
    }

    public static void register(EventType eventType, EventHandler eventHandler) {
        instance.dispatcher.register(eventType, eventHandler);
    }

    public static void dispatch(Event event) {
        instance.dispatcher.dispatch(event);
    }

    public static void start() {
        instance.dispatcher.serviceStart();
    }

    public static void stop() {
        instance.dispatcher.serviceStop();
    }

    private void registerShutdownHook() {
        // 虚拟机退出时候的清理动作
        Runtime.getRuntime().addShutdownHook(new Thread() {
            @Override
            public void run() {
                log.info("shutdown events dispatcher, release resources");
                // Runs on the hook thread at JVM exit; shutdownNow discards queued events and
                // tries to interrupt the one being handled.
                dispatcher.serviceStop();
            }
        });
    }
}
