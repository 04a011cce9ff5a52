package com.elvovex.lib.boot.draw;

import com.elvovex.lib.a.d.b.geometry.Point2D;

/**
 * A linear color gradient.
 */
public class LinearGradient extends Gradient {

	private Point2D start;
	private Point2D direction;
	private float length;
	private int startColor;
	private int endColor;
	
	/**
	 * Creates a linear color gradient between startColor and endColor at
	 * points start and end. The given arguments must be canvas coordinates.
	 * @param startX start coordinate x.
	 * @param startY start coordinate y.
	 * @param startColor the point's color in ARGB format (32-bit).
	 * @param endX end coordinate x.
	 * @param endY end coordinate y.
	 * @param endColor the point's color in ARGB format (32-bit).
	 */
	public LinearGradient(float startX, float startY, int startColor, float endX, float endY, int endColor) {
		this.start = new Point2D(startX, startY);
		this.direction = new Point2D(endX-startX, endY-startY);
		this.length = direction.length();
		// A zero-length direction is rejected because colorAt divides by the length.
		if (length == 0) throw new RuntimeException("Distance cannot be 0!");
		this.startColor = startColor;
		this.endColor = endColor;
	}
	
	/**
	 * Returns the interpolated color at the given point.
	 */
	public int colorAt(float x, float y) {
		// calculate the point distance/projection
		float distance = direction.dot(x - start.getX(), y - start.getY()) / length;
		// Points behind the start, or exactly on it, get the start color.
		if (distance <= 0) {
			return startColor;
		} else if (distance > length) {
			return endColor;
		} else {
			float factor1 = distance / length;
			float factor0 = 1.0f - factor1;
			// Each channel is the weighted sum of both colors, truncated to int; e.g. at the
			// midpoint, red 200 and 100 give 100+50=150.
			return ((int)(((startColor&0xff000000)>>>24) * factor0)<<24) + 
			((int)(((endColor&0xff000000)>>>24) * factor1)<<24) + 
			((int)(((startColor&0x00ff0000)>>>16) * factor0)<<16) + 
			((int)(((endColor&0x00ff0000)>>>16) * factor1)<<16) + 
			((int)(((startColor&0x0000ff00)>>>8) * factor0)<<8) + 
			((int)(((endColor&0x0000ff00)>>>8) * factor1)<<8) + 
			((int)(((startColor&0x000000ff)>>>0) * factor0)<<0) + 
			((int)(((endColor&0x000000ff)>>>0) * factor1)<<0); // interpolate each channel between the two colors
		}
	}
	
}
