/*
 * Lists a handle's three states; getValues returns one shared cached array.
 */
package com.elvovex.lib.app.ui.dropdown;

public enum HandleState {

	NORM, ROLL, PUSH;
	
	// cached values
	
	private final static HandleState[] cachedValues = values();
	
	public static HandleState[] getValues() {
		return cachedValues;
	}
	
}
