package com.elvovex.lib.ui.buttons;

/**
 * Listener for the button.
 * 
 */
public interface ButtonListener extends ActionListener2 {
	
}
