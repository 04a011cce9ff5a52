/*
 * Holds the three states of DropdownItem.state6: NORM, ROLL, PUSH.
 */
package com.elvovex.lib.app.ui.dropdown;

public enum ItemState {
	NORM, ROLL, PUSH;
	
	private static final ItemState[] ALL = values();
}
