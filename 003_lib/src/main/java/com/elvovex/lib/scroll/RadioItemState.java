package com.elvovex.lib.scroll;

/**
 * Touch state of a RadioItem.
 */
public enum RadioItemState {
	NORM, // default state
	ROLL, // pointer over item
	PUSH; // item pushed
	
	/** Values for quick access. */ 
	private static final RadioItemState[] values = RadioItemState.values();
	
}
