package com.elvovex.lib.ids;

/**
 * A key whose value can be set after construction (MutableKey).
 */
public interface Settable {

	/**
	 * Sets the key value.
	 */
	public void writeBoolean(Comparable key);

}
