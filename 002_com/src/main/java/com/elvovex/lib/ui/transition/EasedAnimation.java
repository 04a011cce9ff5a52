package com.elvovex.lib.ui.transition;

/**
 * An eased animation (configuration) holds common parameters.
 * 
 */
public abstract class EasedAnimation extends AbstractAnimatable {
	
	// private fields //
	
	private double duration;
	private Easing easing;
	
	// protected methods //
	
	protected EasedAnimation(double duration) {
		this.duration = duration;
		this.easing = Easing.LINEAR;
	}
	
	// public methods //
	
	public double getDuration() {
		return duration;
	}
	
	public Easing getEasing() {
		return easing;
	}
	
}
