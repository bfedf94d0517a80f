package com.bokecc.socket.emitter;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the SDK's bundled socket.io event emitter: listeners by event name, called in the
 * order they were added.
 */
public class Emitter {

    public interface Listener {
        void call(Object... args);
    }

    private final Map<String, List<Listener>> listeners = new ConcurrentHashMap<String, List<Listener>>();

    public Emitter on(String event, Listener fn) {
        List<Listener> list = listeners.get(event);
        if (list == null) {
            list = new CopyOnWriteArrayList<Listener>();
            listeners.put(event, list);
        }
        list.add(fn);
        return this;
    }

    /** Removes every listener. */
    public Emitter off() {
        listeners.clear();
        return this;
    }

    public Emitter emit(String event, Object... args) {
        List<Listener> list = listeners.get(event);
        if (list != null) {
            for (Listener fn : list) {
                fn.call(args);
            }
        }
        return this;
    }
}
