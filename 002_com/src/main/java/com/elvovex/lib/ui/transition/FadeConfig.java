/*
 * Stores a duration and an easing, which toAnimation turns into a FadeAnimation; the default
 * duration is 1.0.
 */
package com.elvovex.lib.ui.transition;

/**
 * Fade animation (configuration).
 * 
 */
public final class FadeConfig extends EasedAnimation {

	// public methods //
	
	public FadeConfig() {
		this(1.0);
	}
	
	public FadeConfig(double duration) {
		super(duration);
	}

	@Override
	public Animation toAnimation() {
		return new FadeAnimation(this);
	}
	
}
