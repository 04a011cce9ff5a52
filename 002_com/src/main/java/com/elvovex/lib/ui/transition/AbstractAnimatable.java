package com.elvovex.lib.ui.transition;

/**
 * This abstract animatable (animation configuration) implements common functions.
 * 
 */
public abstract class AbstractAnimatable implements Animatable {
	
}
