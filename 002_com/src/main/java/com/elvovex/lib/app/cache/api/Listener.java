package com.elvovex.lib.app.cache.api;

import com.elvovex.lib.ui.toolkit.IndexedModel;

/**
 * A listener with a single callback.
 * 
 */
public interface Listener extends IndexedModel {

    /** Fires the listener. */
    public void fire();
    
}
