/*
 * Declares one refresh method with no arguments and no result, for implementers to define.
 */
package com.elvovex.lib.gear.account.admin;

public interface Refreshable {

	public void refresh();
	
}
