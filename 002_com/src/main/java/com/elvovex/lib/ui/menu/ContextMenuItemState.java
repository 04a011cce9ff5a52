/*
 * Lists the three states a context menu item moves through.
 */
package com.elvovex.lib.ui.menu;

/**
 * Context menu item states.
 */
public enum ContextMenuItemState {

	NORMAL,
	ROLLOVER,
	PRESSED;

	private static final ContextMenuItemState[] ALL_STATES = ContextMenuItemState.values();
	
}
