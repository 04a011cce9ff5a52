package com.elvovex.lib.gear.passwordaccess;

/**
 * Relays gear submissions to the prompt's current callback, which is looked up on each submit
 * rather than captured.
 */
class PasswordSubmitForwarder implements PasswordSubmitListener {

	final PasswordPrompt page;
	
	PasswordSubmitForwarder(PasswordPrompt page) {
		this.page = page;
	}
	
	@Override
	public void onSubmit(String password) {
		// A submit before setCallback is silently ignored.
		if (page.callback != null) {
			page.callback.onSubmit(password);
		}
	}
	
}
