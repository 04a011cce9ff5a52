/*
 * Callback interface with a single perform method that takes no arguments and returns nothing.
 */
package com.elvovex.lib.gear.panel;

public interface Action {
	
	public void perform();

}
