package com.elvovex.lib.gear.passwordaccess;

/**
 * Internal hook between the gear and the prompt, called with the submitted text.
 */
public interface PasswordSubmitListener {

	public void onSubmit(String password);
	
}
