/*
 * Lists the three states a dropdown item moves through.
 */
package com.elvovex.lib.ui.menu;

/**
 * Dropdown menu item states.
 */
public enum DropdownItemState {

	NORMAL,
	ROLLOVER,
	PRESSED;

	private static final DropdownItemState[] ALL_STATES = DropdownItemState.values();
	
}
