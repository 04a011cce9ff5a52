package com.elvovex.lib.app.ui.dropdown;

/**
 * Defines the draggable (e.g. slider) state.
 */
public enum DragState {

	NORM,
	ROLL,
	PUSH;
	
	/**
	 * The array is private and nothing reads it.
	 */
	private static final DragState[] ALL = values();

	
}
