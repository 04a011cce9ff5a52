package com.elvovex.lib.app.cache.api;

import com.elvovex.lib.app.cache.core.element.part.io.Writable;

/**
 * A writer that can be committed.
 * 
 */
public interface Writer2 extends Writable {

    /**
     * Tells the writer to commit.
     */
    public void commit();
    
}
