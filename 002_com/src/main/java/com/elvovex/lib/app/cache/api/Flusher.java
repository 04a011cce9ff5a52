package com.elvovex.lib.app.cache.api;

import com.elvovex.lib.ui.toolkit.IndexedModel;

/**
 * A flusher.
 * 
 */
public interface Flusher extends IndexedModel {

    /**
     * A simple flush of the data.
     */
    public void flush();
    
}
