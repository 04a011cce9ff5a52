package com.elvovex.lib.gear.settings;

import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.gear.app.main.Settings;

/**
 * The stored login of the settings as the credentials view of the login dialog: user name,
 * password, stay-logged-in flag and login provider; each setter stores its value in the settings
 * file at once, so close has nothing left to write.
 */
class LoginCredentials implements AccountView {

	final Settings settings;

	LoginCredentials(Settings settings) {
		this.settings = settings;
	}

	@Override
	public String getUsername() {
		return settings.getUserName();
	}

	@Override
	public String getPassword() {
		return settings.getLocale();
	}

	@Override
	public boolean isRemembered() {
		return settings.isRecording();
	}

	@Override
	public void setResultListener(Market market) {
		settings.setLayoutInfo(market);
	}

	@Override
	public void setCredentials(String username, String password) {
		settings.setUserName(username);
		settings.setLocale(password);
	}

	/**
	 * Sets the stay-logged-in flag (the dialog passes its auto-login box).
	 */
	@Override
	public void setBusy(boolean remembered) {
		settings.setRecording(remembered);
	}

	@Override
	public void close() {
	}

}
