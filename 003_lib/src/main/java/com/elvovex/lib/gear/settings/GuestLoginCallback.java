/*
 * Last step of guest sign-up: once the generated credentials log in, it saves them in the
 * credentials view and enables the state listener. It then closes the page and opens the username
 * edit dialog.
 */
package com.elvovex.lib.gear.settings;

class GuestLoginCallback extends com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback {
	
	final GuestRegisterCallback owner;
	final String username;
	final String password;
	
	GuestLoginCallback(GuestRegisterCallback owner, String username, String password) {
		this.owner = owner;
		this.username = username;
		this.password = password;
	}
	
	@Override
	public void onSucceed() {
		// as successfully logged in, now remember the login details
		owner.owner.owner.credentials.setCredentials(username, password);
		owner.owner.owner.listener.setEnabled(true);
		
		// and finish busy
		owner.owner.owner.setLoggingIn(false);
		// The page dialog closes before the username dialog opens for the account that getLogon
		// returns.
		owner.owner.owner.dialog.close();
		com.elvovex.lib.gear.profile.view.UsernameEditDialog.show(com.elvovex.lib.gear.app.GameClient.getGame(), owner.owner.owner.account.getLogon(), true);
		owner.owner.owner.credentials.close();
	}
	
	/**
	 * Clears busy so the page accepts input again.
	 */
	@Override
	public void onFail(Exception exception) {
		// stop busy
		owner.owner.owner.setLoggingIn(false);
		com.elvovex.lib.dialog.Alerts.showError(com.elvovex.lib.boot.exception.FullException.wrap(exception, "ErrorLoggingInX[i18n]: Error logging in: \"{0}\".", exception));
	}
	
}
