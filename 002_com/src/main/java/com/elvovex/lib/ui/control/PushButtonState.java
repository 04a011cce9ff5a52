package com.elvovex.lib.ui.control;

/**
 * A button can be in three basic states normal, rollover and pressed.
 */
public enum PushButtonState {

	NORMAL,
	ROLLOVER,
	PRESSED;
	
	/**
	 * Kept private with no accessor, so it is not reachable from outside.
	 */
	private static final PushButtonState[] VALUES = PushButtonState.values();

}
