package com.elvovex.lib.gear.admin;

/**
 * Handles close functionality.
 * 
 */
public interface CloseHandler {

	/**
	 * Called once the admin frame is closed.
	 */
	public void onClose();
	
}
