package com.elvovex.lib.app.ui.dropdown;

/**
 * Callback for dropdown selection changes.
 */
public interface SelectionListener {
	
	/** Fired when the selection changes. */
	public void onSelect();

}
