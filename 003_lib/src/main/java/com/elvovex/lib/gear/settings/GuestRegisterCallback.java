/*
 * Receives the generated guest account as a pair, with the username first and the password second.
 * It logs in with them and gives both to GuestLoginCallback, which stores them later.
 */
package com.elvovex.lib.gear.settings;

class GuestRegisterCallback extends com.elvovex.lib.boot.render.task.ThreadSafeCallback {
	
	final GuestRegisterAction owner;
	
	GuestRegisterCallback(GuestRegisterAction owner) {
		this.owner = owner;
	}
	
	public void handleAccountResult(com.elvovex.lib.a.d.values.Pair result) {
		// now login with the created account credentials
		final String username = (String)result.getFirst();
		final String password = (String)result.getSecond();

		// Passes true and the page's stayLoggedIn flag, the same as the other sign-up logins.
		owner.owner.account.refresh(new GuestLoginCallback(this, username, password), username, password, true, owner.owner.stayLoggedIn);
	}
	
	@Override
	public void onFail(Exception exception) {
		// Busy is cleared before the error is shown.
		owner.owner.setLoggingIn(false);
		owner.owner.showError(exception, com.elvovex.lib.boot.exception.FullException.wrap(exception, "ErrorRegisteringAsGuestX[i18n]: Error registering as guest: \"{0}\".", exception));
	}
	
	@Override
	public void onSucceed(Object result) {
		handleAccountResult((com.elvovex.lib.a.d.values.Pair)result);
	}
	
}
