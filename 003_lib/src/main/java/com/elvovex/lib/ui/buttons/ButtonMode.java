/*
 * Four button modes; SubPanelHandler.hide sets each row button to NORM.
 */
package com.elvovex.lib.ui.buttons;

public enum ButtonMode {

	NORM,
	ROLL,
	PUSH,
	OPEN;
	
	private static final ButtonMode[] VALUES = values();
	
}
