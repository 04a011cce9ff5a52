package com.elvovex.lib.a.d.values;

/**
 * Marker interface that identifies the class as something keyable. Since this is a marker interface,
 * there is no method to be implemented.
 */
public interface Keyable {
}
