package com.elvovex.lib.app.cache.api;

import com.elvovex.lib.demo.element.HitTestable;

/**
 * A flusher.
 * 
 */
public interface Flusher extends HitTestable {

    /**
     * A simple flush of the data.
     */
    public void flush();
    
}
