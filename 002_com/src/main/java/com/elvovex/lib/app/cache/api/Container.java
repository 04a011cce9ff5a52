package com.elvovex.lib.app.cache.api;

/**
 * A content container that has a store.
 * 
 */
public interface Container extends Context {

    /**
     * Returns the store.
     */
    public Handler getStore();
    
}
