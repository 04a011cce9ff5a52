package com.elvovex.lib.app.ui.dropdown;

/**
 * Rendering states of an item.
 */
public enum ItemState {

	// state for rendering
	NORM, ROLL, PUSH;
	
	private static final ItemState[] VALUES = values();

}
