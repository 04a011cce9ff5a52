/*
 * Menu item states: normal, rolled over, pressed, sub-menu open.
 */
package com.elvovex.lib.ui.buttons;

public enum ItemState2 {

	NORM, ROLL, PUSH, OPEN
	
	;
	
	private static final ItemState2[] cachedValues = values();

}
