/*
 * Receives error and information messages; NO_OP discards both.
 */
package com.elvovex.lib.gear.account.admin;

public interface StatusListener {

	public static final StatusListener NO_OP = new NullStatusListener();
	
	void showError(String message);
	void showMessage(String message);
	
}
