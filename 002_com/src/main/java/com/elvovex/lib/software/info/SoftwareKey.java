/*
 * Software key whose equality and hash code depend only on its string value, so it can serve as a
 * map key. The shared codec in the static field handles serialization; it uses the package-private
 * no-argument constructor and writes the value field directly.
 */
package com.elvovex.lib.software.info;

import com.elvovex.lib.codec.ObjectCodec;

public class SoftwareKey {

    
    // class fields -----------------------------------------------------------
    
    public static final ObjectCodec type = new SoftwareKeySerializer();

    // instance fields --------------------------------------------------------

    String value;

    
    // constructors -----------------------------------------------------------

    SoftwareKey() {
        // for serialization...
    }
    
    public SoftwareKey(String value) {
        this.value = value;
    }
    
    
    // object methods ---------------------------------------------------------
    
    public String getValue() {
        return value;
    }
    
    public int hashCode() {
        // Both hashCode and equals dereference value, so a key that has no value yet throws
        // NullPointerException here.
        return value.hashCode();
    }
    
    public boolean equals(Object o) {
        if ((o == null) || (!(o instanceof SoftwareKey))) {
            return false;
        } else {
            // check if the same...
            return value.equals(((SoftwareKey)o).value);
        }
    }
    
}
