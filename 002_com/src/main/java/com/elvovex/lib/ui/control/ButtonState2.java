package com.elvovex.lib.ui.control;

/**
 * Logical state of a button.
 * 
 */
public enum ButtonState2 {

	/**
	 * Button is in normal state.
	 */
	NORMAL,
	
	/**
	 * Button is in rollover state (but not pressed / selected).
	 */
	ROLLOVER,
	
	/**
	 * Button is currently pressed.
	 */
	PRESSED;
	
	// cached values
	private static final ButtonState2[] ALL = ButtonState2.values(); 
	
}
