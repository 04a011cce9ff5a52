package com.elvovex.lib.app.ui.dropdown;

/**
 * Called after an item press changes the bar's selection.
 */
public interface HandleCallback {
	
	public void onSelect();

}
