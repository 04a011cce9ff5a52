/*
 * Single-method hook for running an action that takes no arguments and returns nothing.
 */
package com.elvovex.lib.gear.proxy;

public interface Callback {
	
	void onAction();
	
}
