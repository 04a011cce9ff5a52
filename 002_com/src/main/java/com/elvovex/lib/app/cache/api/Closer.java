package com.elvovex.lib.app.cache.api;

import com.elvovex.lib.demo.element.HitTestable;

/**
 * This interface provides a method to close.
 * 
 */
public interface Closer extends HitTestable {

    /**
     * Closes.
     */
    public void close();
    
}
