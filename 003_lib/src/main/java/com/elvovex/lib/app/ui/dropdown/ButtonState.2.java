package com.elvovex.lib.app.ui.dropdown;

// state for rendering
public enum ButtonState {

	/**
	 * Rendering states: idle, hovered, pressed.
	 */
	NORM, ROLL, PUSH;
	
	private static final ButtonState[] VALUES = values();
	
};
