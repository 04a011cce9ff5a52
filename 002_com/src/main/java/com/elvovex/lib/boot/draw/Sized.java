package com.elvovex.lib.boot.draw;

/**
 * A two-dimensional sized object.
 */
public interface Sized {

	/**
	 * Returns the width of this object.
	 * @return the width of this object.
	 */
	public int getWidth();

	/**
	 * Returns the height of this object.
	 * @return the height of this object.
	 */
	public int getHeight();
	
}
