package com.elvovex.lib.app.cache.api;

import com.elvovex.lib.ui.toolkit.IndexedModel;

/**
 * This interface provides the drain() capability.
 * 
 */
public interface Sink extends IndexedModel {

    /**
     * Drains the sink.
     */
    public void drain();
    
}
