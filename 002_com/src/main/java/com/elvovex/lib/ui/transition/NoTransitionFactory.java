package com.elvovex.lib.ui.transition;

/**
 * An animation without any animation.
 */
public final class NoTransitionFactory extends EasedAnimation {

	/**
	 * Creates a no animation.
	 */
	public NoTransitionFactory() {
		super(0);
	}
	
	@Override
	public Animation toAnimation() {
		// Each call returns a new animation, so no state is shared between uses.
		return new NoTransition();
	}
	
}
