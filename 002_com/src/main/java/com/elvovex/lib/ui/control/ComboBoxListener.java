package com.elvovex.lib.ui.control;

/**
 * A combo box selection listener.
 * 
 */
public interface ComboBoxListener {

	/**
	 * Called on every programmatic or user change of the selected index, including changes to -1.
	 */
	public void onSelectionChanged();
	
}
