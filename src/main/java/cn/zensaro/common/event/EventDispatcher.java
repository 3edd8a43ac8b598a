package cn.zensaro.common.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands posted IM events (e.g. a conversation that changed) to the listeners registered for them.
 */
public final class EventDispatcher {

    /**
     * Receives every event posted.
     */
    public interface Listener {
        void onEvent(Object event);
    }

    private static final EventDispatcher INSTANCE = new EventDispatcher();

    private final List<Listener> listeners = new CopyOnWriteArrayList<Listener>();

    private EventDispatcher() {
    }

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public void register(Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * Delivers the event to each registered listener on the calling thread.
     */
    public void post(Object event) {
        if (event == null) {
            return;
        }
        for (Listener listener : listeners) {
            listener.onEvent(event);
        }
    }
}
