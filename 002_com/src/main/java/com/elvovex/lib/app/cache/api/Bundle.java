package com.elvovex.lib.app.cache.api;

/**
 * A container with a writer and a listener.
 * 
 */
public interface Bundle extends Container {
    
    /**
     * Returns the writer.
     */
    public Writer2 getWriter();
    
    /**
     * Returns the listener.
     */
    public Listener getListener();
    
}
