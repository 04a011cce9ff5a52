/*
 * Holds a duration, an easing, a target colour and an intensity; ColorAnimation reads the
 * package-private fields when toAnimation builds it. The defaults are a duration of 1.0, opaque
 * black and intensity 1.
 */
package com.elvovex.lib.ui.transition;

/**
 * Color animation (configuration).
 * 
 */
public final class ColorConfig extends EasedAnimation {

	// package private fields //
	
	int color;
	float intensity;

	// public methods //
	
	public ColorConfig() {
		this(1.0);
	}
	
	public ColorConfig(double duration) {
		this(duration, 0xFF000000);  // black
	}
	
	public ColorConfig(double duration, int color) {
		this(duration, color, 1.0f);
	}
	
	public ColorConfig(double duration, int color, float intensity) {
		super(duration);
		this.color = color;
		this.intensity = intensity;
	}

	@Override
	public Animation toAnimation() {
		return new ColorAnimation(this);
	}
	
}
