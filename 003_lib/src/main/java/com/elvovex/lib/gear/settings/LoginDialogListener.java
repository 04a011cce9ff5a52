package com.elvovex.lib.gear.settings;

/**
 * Ends a login asked for by the handler: the dialog reports a finished login (setBusy, with or
 * without a new account) or its closing without one (reset).
 */
class LoginDialogListener implements ViewStateListener {

	final LoginHandler owner;
	final LoginResult result;

	LoginDialogListener(LoginHandler owner, LoginResult result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public void setBusy(boolean newAccount) {
		owner.dialog = null;
		result.onSuccess();
	}

	@Override
	public void reset() {
		owner.dialog = null;
		result.onFailure();
	}

}
