package com.elvovex.lib.gear.passwordaccess;

/**
 * Receives the entered password, or null when the prompt is shown disabled.
 */
public interface PasswordCallback {

	public void onSubmit(String password);
	
}
