package com.elvovex.lib.boot.draw;

import com.elvovex.lib.math.MathUtil;

/**
 * A radial color gradient.
 */
public class RadialGradient extends Gradient {

	private float centerX, centerY;
	private float radius;
	private int centerColor;
	private int edgeColor;
	
	/**
	 * Creates a radial color gradient from centerColor to edgeColor surrounding
	 * the center point at a given radius. The given arguments must be canvas coordinates.
	 * @param centerX center coordinate x.
	 * @param centerY center coordinate y.
	 * @param radius a radius.
	 * @param centerColor the center color.
	 * @param edgeColor the edge color.
	 */
	public RadialGradient(float centerX, float centerY, float radius, int centerColor, int edgeColor) {
		this.centerX = centerX;
		this.centerY = centerY;
		this.radius = radius;
		// A zero radius is rejected because colorAt divides by it; a negative radius is not
		// checked.
		if (radius == 0) throw new RuntimeException("Radius cannot be 0.");
		this.centerColor = centerColor;
		this.edgeColor = edgeColor;
	}
	
	/**
	 * Returns the interpolated color at the given point.
	 */
	public int colorAt(float x, float y) {
		// calculate the point distance from center
		float distX = x - this.centerX;
		float distY = y - this.centerY;
		// This is the Euclidean distance from the center.
		float distance = MathUtil.sqrt((distX*distX) + (distY*distY));
		// Points outside the radius get the edge color, and a point exactly on the rim
		// interpolates to the same color.
		if (distance > radius) {
			return this.edgeColor;
		} else {
			// The factor runs from 0 at the center to 1 at the rim, e.g. a distance of 5 with
			// radius 20 gives 0.25 of the edge color.
			float factor1 = distance / this.radius;
			float factor0 = 1.0f - factor1;
			return ((int)(((this.centerColor&0xff000000)>>>24) * factor0)<<24) + 
			((int)(((this.edgeColor&0xff000000)>>>24) * factor1)<<24) + 
			((int)(((this.centerColor&0x00ff0000)>>>16) * factor0)<<16) + 
			((int)(((this.edgeColor&0x00ff0000)>>>16) * factor1)<<16) + 
			((int)(((this.centerColor&0x0000ff00)>>>8) * factor0)<<8) + 
			((int)(((this.edgeColor&0x0000ff00)>>>8) * factor1)<<8) + 
			((int)(((this.centerColor&0x000000ff)>>>0) * factor0)<<0) + 
			((int)(((this.edgeColor&0x000000ff)>>>0) * factor1)<<0); // interpolate each channel between the two colors
		}
	}
	
}
