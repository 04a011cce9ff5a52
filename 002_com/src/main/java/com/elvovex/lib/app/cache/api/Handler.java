package com.elvovex.lib.app.cache.api;

import com.elvovex.lib.ui.toolkit.RichModel;

/**
 * A store that can be flushed.
 * 
 */
public interface Handler extends RichModel {

    /**
     * Flushes the store.
     */
    public void flush();
    
}
