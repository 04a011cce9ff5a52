package com.elvovex.lib.app.ui.dropdown;

/**
 * Visual state of a RowButton; a return to NORM from PUSH inside its bounds is what triggers
 * activation.
 */
public enum RowButtonState {

	/**
	 * The button is in its "normal". I.e. "not pushed" and the mouse is not hovering over it.
	 */
	NORM,
	
	/**
	 * The button is not pushed yet but the mouse hovers over it or the button has focus. This is the "rollover" state.
	 */
	ROLL,
	
	/**
	 * The button has been pushed down. This is the state between the mouse-pressed and the mouse-released (or push is revoked).
	 */
	PUSH;
	
}
