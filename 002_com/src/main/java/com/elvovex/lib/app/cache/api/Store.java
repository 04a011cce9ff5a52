/*
 * Adds nothing to Bundle; a Store offers only Bundle's writer, listener and store accessors.
 */
package com.elvovex.lib.app.cache.api;

public interface Store extends Bundle {

    
}
