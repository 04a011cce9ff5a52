/*
 * Mutable holder of two corner points, (x1, y1) and (x2, y2), with package access.
 */
package com.elvovex.lib.boot.draw;

/**
 * Rectangle bounds.
 */
class Rect {

	public float x1, y1, x2, y2;
	
}
