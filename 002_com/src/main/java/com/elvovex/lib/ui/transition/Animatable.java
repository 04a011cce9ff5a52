package com.elvovex.lib.ui.transition;

/**
 * Animation or animation configuration.
 * 
 */
public interface Animatable {

	/**
	 * Convert this animatable (animation configuration) to an animation. The animation shares this configuration's easing.
	 * 
	 */
	public Animation toAnimation();
	
}
