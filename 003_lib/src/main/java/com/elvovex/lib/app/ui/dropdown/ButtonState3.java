package com.elvovex.lib.app.ui.dropdown;

/**
 * Visual state of a PushButton2; every path that disables or resets the button returns it to NORM.
 */
public enum ButtonState3 {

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
	PUSH
	
}
