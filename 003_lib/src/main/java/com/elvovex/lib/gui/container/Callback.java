package com.elvovex.lib.gui.container;

/**
 * A Callback without arguments.
 */
public interface Callback {

	/**
	 * Called when the callback is triggered.
	 */
	public void run();
	
}
