/*
 * Enumerates three button states, NORM, ROLL and PUSH, caching values().
 */
package com.elvovex.lib.app.ui.dropdown;

public enum ButtonState {
	NORM, ROLL, PUSH;
	
	private static final ButtonState[] ALL = values();
}
