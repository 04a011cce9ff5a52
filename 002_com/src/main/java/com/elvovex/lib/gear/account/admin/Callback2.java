/*
 * Callback with one method that takes no arguments and returns nothing.
 */
package com.elvovex.lib.gear.account.admin;

public interface Callback2 {

	void run();
	
}
