package com.elvovex.lib.boot.draw;

/**
 * A shader defines a color map function of position to ARGB-value. May be
 * a simple shader where all pixels are of the same color or can define
 * complex shader effects.
 */
public interface Shader extends Paintable {

	/**
	 * Returns the the ARGB-value for a specific point. Note that the given point
	 * can be a sub-pixel so sub-pixel shader effects are also possible. 
	 * @param x x position.
	 * @param y y position.
	 * @return the ARGB-value of the point.
	 */
	public int colorAt(float x, float y);
	
}
