/*
 * Holds the four states of Dropdown.state5: NORM, ROLL, PUSH, OPEN.
 */
package com.elvovex.lib.app.ui.dropdown;

public enum DropdownState {
	NORM, ROLL, PUSH, OPEN;
	
	private static final DropdownState[] ALL = DropdownState.values();
}
