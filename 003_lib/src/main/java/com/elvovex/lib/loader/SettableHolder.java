/*
 * Holder that AttachedTracker fills with a successful load's value.
 */
package com.elvovex.lib.loader;

public class SettableHolder extends ResultHolder {
    
    final void setValue(Object value) {
        this.value = value;
    }

}
