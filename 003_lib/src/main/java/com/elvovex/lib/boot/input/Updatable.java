package com.elvovex.lib.boot.input;

/**
 * Provides means to update the state.
 */
public interface Updatable {

	/**
	 * Updates the state.
	 */
	public void update();
	
}
