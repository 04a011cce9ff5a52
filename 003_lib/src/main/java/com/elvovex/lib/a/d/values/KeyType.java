package com.elvovex.lib.a.d.values;

/**
 * Marker interface that identifies the class as something to be a unique key reference.
 */
public interface KeyType extends Keyable {
	
}
