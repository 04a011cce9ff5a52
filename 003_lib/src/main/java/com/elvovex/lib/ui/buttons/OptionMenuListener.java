package com.elvovex.lib.ui.buttons;

/**
 * Listener for the option menu.
 * 
 */
public interface OptionMenuListener extends ActionListener2 {
	
	/**
	 * Receives the position of the chosen label in the array given to the menu.
	 */
	public void onSelect(int index);
	
}
