package com.elvovex.lib.app.cache.spi;

/**
 * Supplies a bundle.
 * 
 */
public interface Supplier {

    /**
     * Returns the bundle.
     */
    CacheBundle getBundle();
    
}
