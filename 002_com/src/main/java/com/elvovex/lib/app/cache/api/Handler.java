package com.elvovex.lib.app.cache.api;

import com.elvovex.lib.demo.element.ScreenGroup;

/**
 * A store that can be flushed.
 * 
 */
public interface Handler extends ScreenGroup {

    /**
     * Flushes the store.
     */
    public void flush();
    
}
