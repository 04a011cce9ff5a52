package com.elvovex.lib.app.cache.api;

/**
 * A bundle with a sink.
 * 
 */
public interface Source extends Bundle {
    
    /**
     * Returns the sink.
     */
    public Sink getSink();

}
