package com.elvovex.lib.a.d.values;

/**
 * An interface implemented by objects that are referenced by a specific key.
 */
public interface Keyed {
	
	/**
	 * Specifies the object's reference key.
	 */
	public Key getKey();
	
}
