package com.elvovex.lib.app.cache.api;

import com.elvovex.lib.demo.element.HitTestable;

/**
 * This interface provides the drain() capability.
 * 
 */
public interface Sink extends HitTestable {

    /**
     * Drains the sink.
     */
    public void drain();
    
}
