package com.elrefen.app.savegame;

/**
 * Abstract base class for all falloff distribution definitions when generating maps.
 * 
 * @see RandomGenerator
 */
abstract class Falloff {
	
	/**
	 * Returns the random map weight (0-1).
	 * 
	 * @param x the x coordinate of the map square
	 * @param y the y coordinate of the  map square
	 * @return the weight (0-1)
	 */
	public abstract double weightAt(double x, double y);

	/**
	 * Subclasses declare their own map field that hides this one. Both are set to the same
	 * reference in their constructors.
	 */
	final RandomGenerator map;
	
	Falloff(RandomGenerator map) {
		this.map = map;
	}

}
