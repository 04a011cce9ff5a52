package com.elvovex.lib.gear.settings;

/**
 * Starts guest registration, but only when the page allows registering.
 */
class GuestRegisterAction extends com.elvovex.lib.app.ui.dropdown.HandleAdapter {
	
	final LoginPage owner;
	
	GuestRegisterAction(LoginPage owner) {
		this.owner = owner;
	}
	
	@Override
	public void start() {
		// If registration is not allowed, nothing happens and the busy state is left untouched.
		if (owner.canRegister()) {
			// we don't need username or password or email address

			// indicate busy
			owner.setLoggingIn(true);
			
			// create guest account
			owner.account.loadAccount(new GuestRegisterCallback(this));
		}
	}
	
}
