package com.elvovex.lib.ui.pan;

/**
 * State for scroll.
 * 
 * 
 */
public enum ScrollState {
	NORMAL,
	ROLLOVER,
	/**
	 * The state while a press that began inside the area is held.
	 */
	DRAGGED;

	// helper variable
	private static final ScrollState[] VALUES = values();
}
