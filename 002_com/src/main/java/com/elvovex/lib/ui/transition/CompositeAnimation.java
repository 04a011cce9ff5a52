/*
 * Holds child animations for subclasses; the varargs array is stored as given, not copied.
 */
package com.elvovex.lib.ui.transition;

/**
 * A composite animation.
 * 
 */
public abstract class CompositeAnimation extends AbstractAnimation {

	protected Animation[] children;
	
	public CompositeAnimation(Animation... children) {
		this.children = children;
	}

}
