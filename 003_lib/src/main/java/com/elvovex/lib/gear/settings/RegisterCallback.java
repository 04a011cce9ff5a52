/*
 * Runs after a successful credentials update. It copies the new username and password into the
 * page's login fields, clears all four sign-up fields, then logs in through RegisterLoginCallback.
 */
package com.elvovex.lib.gear.settings;

class RegisterCallback extends com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback {
	
	final RegisterTask registerTask;
	
	RegisterCallback(RegisterTask registerTask) {
		this.registerTask = registerTask;
	}
	
	@Override
	public void onSucceed() {
		// success: now set username / pass on login view
		registerTask.owner.owner.usernameField.replaceText(registerTask.username);
		registerTask.owner.owner.passwordField.replaceText(registerTask.password);
		
		// The fields are cleared only after the values are copied; registerTask still holds them
		// for the login call.
		registerTask.owner.usernameField.replaceText("");
		registerTask.owner.passwordField.replaceText("");
		registerTask.owner.confirmField.replaceText("");
		registerTask.owner.emailField.replaceText("");

		// now login with the new account
		registerTask.owner.owner.account.refresh(new RegisterLoginCallback(this), registerTask.username, registerTask.password, true, registerTask.owner.owner.stayLoggedIn);
	}
	
	/**
	 * On failure no login is attempted, and the sign-up fields keep their text.
	 */
	@Override
	public void onFail(Exception exception) {
		registerTask.owner.owner.setLoggingIn(false);
		com.elvovex.lib.boot.logging.Log.error(exception, "Error registering.");
		registerTask.owner.owner.showError(exception, com.elvovex.lib.boot.exception.FullException.wrap(exception, "ErrorRegisteringAccountErrXETC[i18n]: Error registering an account: \"{0}\".", exception));
	}
	
}
