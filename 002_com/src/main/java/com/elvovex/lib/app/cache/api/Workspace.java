package com.elvovex.lib.app.cache.api;

/**
 * A workspace with a tracker, a renderer and a flusher.
 * 
 */
public interface Workspace extends Context {
    
    /**
     * Returns the tracker.
     */
    public Tracker getTracker();
    
    /**
     * Returns the renderer.
     */
    public Renderer getStore();
    
    /**
     * Returns the flusher.
     */
    public Flusher getFlusher();

}
