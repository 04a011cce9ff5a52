package com.elvovex.lib.ui.transition;

import com.elvovex.lib.ui.graphics.layout.align.Direction;

/**
 * Slide transition of an object into the specified direction. 
 */
public final class SlideTransitionFactory extends EasedAnimation {

	/**
	 * The direction of the slide.
	 */
	Direction direction;
	
	public SlideTransitionFactory() {
		this(1);
	}

	public SlideTransitionFactory(double duration) {
		// The default is NORTH, the same as in SlideTransition.
		this(duration, Direction.NORTH);
	}
	
	public SlideTransitionFactory(double duration, Direction direction) {
		super(duration);
		this.direction = direction;
	}
	
	@Override
	public Animation toAnimation() {
		// Passes itself so the animation copies the duration, direction and easing.
		return new SlideTransition(this);
	}
	
}
