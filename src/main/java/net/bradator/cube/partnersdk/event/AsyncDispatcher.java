/*
 * Routes events to the handlers registered for their type and runs each event's handlers on one
 * background thread. register adds handlers to a multimap keyed by type. dispatch looks up the
 * handlers for the event's type and queues a task that calls each one in turn. Events are queued
 * only between serviceStart and serviceStop. serviceStop shuts the single executor down for good.
 */
package net.bradator.cube.partnersdk.event;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.Collection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 异步事件调度器
 */
public class AsyncDispatcher implements Dispatcher {
    private static final Logger log = LoggerFactory.getLogger(AsyncDispatcher.class);

    /**
     * Starts false, so events dispatched before serviceStart are dropped.
     */
    private boolean running = false;
    private final ExecutorService eventHandlingPool;
    protected final Multimap<EventType, EventHandler> eventDispatchers = HashMultimap.create();

    public AsyncDispatcher() {
        // With one worker thread, queued events are handled one at a time in the order they were
        // submitted.
        this.eventHandlingPool = Executors.newSingleThreadExecutor();
    }

    private class EventProcessTask implements Runnable {
        private Event event;

        /**
         * 事件的处理器列表
         */
        private Collection<EventHandler> handlers;

        public EventProcessTask(Event event, Collection<EventHandler> handlers) {
            this.event = event;
            this.handlers = handlers;
        }

        @Override
        public void run() {
            log.debug("Event process for [{}] by {} handlers", event.getType(), handlers.size());
            // If a handler throws, the loop ends and the remaining handlers do not see this event.
            for (EventHandler eventHandler : handlers) {
                eventHandler.handle(event);
            }
        }
    }

    public void serviceStart() {
        this.running = true;
    }

    public void serviceStop() {
        this.running = false;
        this.eventHandlingPool.shutdownNow();
    }

    @Override
    public void dispatch(Event event) {
        if (log.isDebugEnabled()) {
            log.debug("Dispatching the event {}.{}", event.getClass().getName(), event.toString());
        }

        EventType eventType = event.getType();

        try {
            // Events whose type has no handler are dropped without logging. If serviceStart is
            // called after serviceStop, the executor rejects the task and the catch below logs it.
            if (eventDispatchers.containsKey(eventType) && this.running) {
                Collection<EventHandler> handlers = eventDispatchers.get(eventType);
                this.eventHandlingPool.execute(new EventProcessTask(event, handlers));
            }
        } catch (Throwable t) {
            log.error("Event dispatcher throw error in {} , error:{}", this.getClass().getName(), t.getMessage());
        }
    }

    private void internalRegister(EventType eventType, EventHandler handler) {
        log.info("Event Registering [{}] for {}", eventType, handler.getClass());
        // A HashMultimap keeps only one copy of an identical type-handler pair, and it gives no
        // fixed order for calling handlers.
        eventDispatchers.put(eventType, handler);
    }

    @Override
    public void register(EventType eventType, EventHandler handler) {
        internalRegister(eventType, handler);
    }
}
