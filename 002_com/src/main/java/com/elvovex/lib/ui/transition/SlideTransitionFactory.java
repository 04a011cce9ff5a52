package com.elvovex.lib.ui.transition;

import com.elvovex.lib.a.e.layout.CompassDirection;

/**
 * Slide transition of an object into the specified direction. 
 */
public final class SlideTransitionFactory extends EasedAnimation {

	/**
	 * The direction of the slide.
	 */
	CompassDirection direction;
	
	public SlideTransitionFactory() {
		this(1);
	}

	public SlideTransitionFactory(double duration) {
		// The default is NORTH, the same as in SlideTransition.
		this(duration, CompassDirection.NORTH);
	}
	
	public SlideTransitionFactory(double duration, CompassDirection direction) {
		super(duration);
		this.direction = direction;
	}
	
	@Override
	public Animation toAnimation() {
		// Passes itself so the animation copies the duration, direction and easing.
		return new SlideTransition(this);
	}
	
}
