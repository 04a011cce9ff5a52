package com.elvovex.lib.ui.transition;

/**
 * Easing controls the transitional behavior of an animation.
 * 
 */
public interface Easing {

	/**
	 * Linear easing.
	 */
	public static final Easing LINEAR = Linear.INSTANCE;

	/**
	 * Apply this easing function to the given linearly increasing value in the range of 0 (inclusive) and 1 (inclusive).
	 * This will generally be the fraction reported by an animation. 
	 */
	float apply(float input);
	
}
