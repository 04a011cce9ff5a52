package com.elvovex.lib.app.cache.api;

/**
 * A context with a releaser.
 * 
 */
public interface Provider extends Context {

    /**
     * Returns the releaser.
     */
    public Releaser getReleaser();
    
}
