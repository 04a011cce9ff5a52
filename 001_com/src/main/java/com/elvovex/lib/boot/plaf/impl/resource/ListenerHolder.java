package com.elvovex.lib.boot.plaf.impl.resource;

import com.elvovex.lib.boot.render.task.VoidCallback;

/**
 * Holds listeners.
 */
public interface ListenerHolder {

    /**
     * Reports whether the holder is ready.
     */
    boolean isReady();

    /**
     * Reports whether no listeners are registered.
     */
    boolean isEmpty();

    /**
     * Adds a listener.
     */
    void addListener(VoidCallback listener);

    /**
     * Removes a listener.
     */
    void removeListener(VoidCallback listener);

}
