package com.elvovex.lib.app.cache.api;

import com.elvovex.lib.demo.element.HitTestable;

/**
 * A listener with a single callback.
 * 
 */
public interface Listener extends HitTestable {

    /** Fires the listener. */
    public void fire();
    
}
