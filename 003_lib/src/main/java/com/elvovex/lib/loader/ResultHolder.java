/*
 * Mutable box that load helpers fill with the loaded value.
 */
package com.elvovex.lib.loader;

public class ResultHolder {

    public Object value;
    
    public ResultHolder() {
        this(null);
    }
    
    public ResultHolder(Object value) {
        this.value = value;
    }
    
}
