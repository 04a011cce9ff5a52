package com.elvovex.lib.boot.app.lang.copy;

/**
 * An object that can make a copy of itself.
 */
public interface Copyable {

	/**
	 * Returns a copy of this object.
	 */
	public Object copyObject();

}
