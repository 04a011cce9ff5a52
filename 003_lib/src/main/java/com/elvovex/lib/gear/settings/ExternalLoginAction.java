/*
 * Starts a login through a store service: it marks the page busy, then asks the service for a
 * result with false as the second argument, and ExternalLoginCallback handles that result.
 */
package com.elvovex.lib.gear.settings;

class ExternalLoginAction extends com.elvovex.lib.app.ui.dropdown.HandleAdapter {
	
	final LoginPage owner;
	final com.elvovex.lib.boot.review.StoreService loginTask;
	
	ExternalLoginAction(LoginPage owner, com.elvovex.lib.boot.review.StoreService loginTask) {
		this.owner = owner;
		this.loginTask = loginTask;
	}
	
	@Override
	public void start() {
		// indicate busy
		owner.setLoggingIn(true);
	
		// perform server handshake... and login later
		loginTask.onResult(new ExternalLoginCallback(this), false);
	}
	
}
