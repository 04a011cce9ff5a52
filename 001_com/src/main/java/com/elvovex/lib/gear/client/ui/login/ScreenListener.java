/*
 * Forwards success and cancel events from the login view to the screen's current listener, doing
 * nothing while that listener is null.
 */
package com.elvovex.lib.gear.client.ui.login;

class ScreenListener implements LoginViewListener {

	final LoginScreen screen;

	ScreenListener(LoginScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onSuccess()
{
		if (screen.listener != null) {
			screen.listener.onSuccess();
		}
	}

	@Override
	public void onCancel()
{
		if (screen.listener != null) {
			screen.listener.onCancel();
		}
	}
}
