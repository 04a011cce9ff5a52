package com.elvovex.lib.ui.menu;

/**
 * Dropdown menu listener.
 */
public interface DropdownSelectionListener extends Activatable {

	/**
	 * Perform action. Receives info about which label was selected (0...n) in the items array.
	 */
	public void select(int label);
	
}
