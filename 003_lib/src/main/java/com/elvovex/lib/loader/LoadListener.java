/*
 * Receives a successful load's result from CallbackTracker before completion counts.
 */
package com.elvovex.lib.loader;

public interface LoadListener {
    
    public void accept(Object value);

}
