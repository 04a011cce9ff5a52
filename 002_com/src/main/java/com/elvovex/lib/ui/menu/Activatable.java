package com.elvovex.lib.ui.menu;

/**
 * Listener for item selections.
 */
public interface Activatable {

	/**
	 * Perform action.
	 */
	public void activate();
	
}
