package com.elvovex.lib.boot.input;

/**
 * Provides the pointer location.
 */
public interface PointPosition {

	/**
	 * The pointer x-location, e.g. the cursor x-position.
	 */
	public int getX();
	
	/**
	 * The pointer y-location, e.g. the cursor y-position.
	 */
	public int getY();
	
}
