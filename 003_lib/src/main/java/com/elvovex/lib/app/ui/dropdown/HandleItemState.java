/*
 * Lists an item's three press states: normal, rolled over and pushed.
 */
package com.elvovex.lib.app.ui.dropdown;

public enum HandleItemState {

	NORM, ROLL, PUSH;
	
	// cached values
	
	private final static HandleItemState[] cachedValues = values();
	
}
