package com.elvovex.lib.boot.bitmap;

/**
 * Interface for bounding box data structures.
 * 
 */
public abstract interface Bounds {

	/**
	 * Coordinates grow to the right and downward, so the right edge is at least the left edge and
	 * the bottom is at least the top.
	 */
	public float getLeft();
	public float getTop();

	public float getRight();
	public float getBottom();

	public float getWidth();
	public float getHeight();

}
