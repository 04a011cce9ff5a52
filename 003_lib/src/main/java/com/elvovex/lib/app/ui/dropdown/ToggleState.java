/*
 * Lists a toggle's three states; getValues returns one shared cached array.
 */
package com.elvovex.lib.app.ui.dropdown;

public enum ToggleState {

	NORM, ROLL, PUSH;
	
	// cached values
	
	private final static ToggleState[] cachedValues = values();
	
	public static ToggleState[] getValues() {
		return cachedValues;
	}
	
}
