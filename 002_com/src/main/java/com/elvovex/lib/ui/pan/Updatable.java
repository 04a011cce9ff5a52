package com.elvovex.lib.ui.pan;

/**
 * Something that can be updated.
 * 
 *
 */
public interface Updatable {

	/**
	 * Called to bring the implementer's state up to date.
	 */
	public void update();
	
}
