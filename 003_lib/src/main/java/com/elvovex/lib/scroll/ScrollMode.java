package com.elvovex.lib.scroll;

/**
 * The scroll mode to be used when dragging the screen.
 */
public enum ScrollMode {

	NORM,
	
	ROLL,
	
	DRAG;

	/** Internal. */
	private static final ScrollMode[] VALUES = values();
	
}
