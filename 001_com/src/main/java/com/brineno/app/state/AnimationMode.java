/*
 * Animation states whose ordinals pick the animation digit in GraphicsTable lookups.
 */
package com.brineno.app.state;

public enum AnimationMode {
	
	STATIC,
	MOTION,
	BATTLE;

	private static final AnimationMode[] VALUES = values();
	
	public static AnimationMode[] all() {
		return VALUES;
	}
	
}
