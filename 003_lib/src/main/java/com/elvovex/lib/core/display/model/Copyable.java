package com.elvovex.lib.core.display.model;

/**
 * An object that can make a copy of itself.
 */
public interface Copyable {

	/**
	 * Returns a copy of this object.
	 */
	public Copyable duplicate();

	/**
	 * Returns a copy of this object (same as duplicate, typed as Object).
	 */
	public Object copyObject();

}
