package com.elvovex.lib.codec.binary;

/** The callback accepting data. */
public interface Callback {

    /** Process provided source of data. */
    void accept(Object source);
    
}
