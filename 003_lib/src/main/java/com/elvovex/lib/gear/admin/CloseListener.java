package com.elvovex.lib.gear.admin;

/**
 * Handles close functionality.
 * 
 */
public interface CloseListener {

	/**
	 * Called when the controller is closed.
	 */
	public void onClose();
	
}
