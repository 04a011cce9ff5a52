/*
 * Identity easing with one shared instance, so the eased value equals the raw fraction.
 */
package com.elvovex.lib.ui.transition;

/**
 * Linear easing function.
 * 
 */
public final class Linear implements Easing {
	
	public static final Linear INSTANCE = new Linear();
	
	private Linear() {}
	
	@Override
	public float apply(float input) {
		return input;
	}
	
}
