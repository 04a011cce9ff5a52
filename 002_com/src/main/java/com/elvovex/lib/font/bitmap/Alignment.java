package com.elvovex.lib.font.bitmap;

public enum Alignment {
    
    /** Alignment depends on text direction natural. */
    NATURAL,
    /** Alignment depends on text direction natural opposite. */ 
    NATURAL_OPPOSITE,
    /** Alignment depends on text direction prevalence. */ 
    POPULAR,
    /** Alignment depends on text direction prevalence opposite. */ 
    POPULAR_OPPOSITE,
    /** Alignment centered. */
    CENTRED;
    
    /**
     * Cached copy, because values() builds a new array on every call.
     */
    private static final Alignment[] VALUES = values();
    
}
