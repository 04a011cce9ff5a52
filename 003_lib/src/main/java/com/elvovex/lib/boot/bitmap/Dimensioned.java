package com.elvovex.lib.boot.bitmap;

/**
 * Interface for things that have a width and height.
 * 
 */
public interface Dimensioned {
	
	/**
	 * Returns the width.
	 */
	public int getWidth5();

	/**
	 * Returns the height.
	 */
	public int getHeight5();


}
