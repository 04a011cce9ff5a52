package com.elvovex.lib.app.ui.dropdown;

/**
 * Defines the image button states.
 */
public enum ImageState {

	NORM,
	ROLL,
	PUSH;
	
	/**
	 * Its order sets the image slot indexes in ImageButton; reordering moves the slots.
	 */
	private static final ImageState[] ALL = values();
	
	public static ImageState[] getValues() {
		return ALL;
	}
	
}
