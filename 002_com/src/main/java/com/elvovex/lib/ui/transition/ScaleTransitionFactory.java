package com.elvovex.lib.ui.transition;

/**
 * Scale transition of an object by a certain factor. 
 */
public final class ScaleTransitionFactory extends EasedAnimation {

	/**
	 * Scale from the left/top corner.
	 */
	boolean fromOrigin;
	
	/**
	 * The minimum scale.
	 */
	float minScale;
	
	public ScaleTransitionFactory() {
		this(1);
	}
	
	public ScaleTransitionFactory(double duration) {
		this(duration, false);
	}
	
	/**
	 * Scale transition.
	 * @param fromOrigin true if scaling from origin (left upper corner]
	 */
	public ScaleTransitionFactory(double duration, boolean fromOrigin) {
		// A minScale of 0 makes the object grow from nothing to full size.
		this(duration, fromOrigin, 0);
	}

	/**
	 * Scale transition.
	 * @param fromOrigin true if scaling from origin (left upper corner]
	 * @param minScale the minimum scale to apply
	 */
	public ScaleTransitionFactory(double duration, boolean fromOrigin, float minScale) {
		super(duration);
		this.fromOrigin = fromOrigin;
		this.minScale = minScale;
	}
	
	@Override
	public Animation toAnimation() {
		// Passes itself so the animation copies the duration, mode, minimum scale and easing.
		return new ScaleTransition(this);
	}
	
}
