package com.elvovex.lib.app.cache.api;

/**
 * A session with a closer, a loader and a reader.
 * 
 */
public interface Session extends Bundle {
    
    /**
     * Returns the closer.
     */
    public Closer getCloser();
    
    /**
     * Returns the loader.
     */
    public Loader getLoader();
    
    /**
     * Returns the reader.
     */
    public Reader getReader();

}
