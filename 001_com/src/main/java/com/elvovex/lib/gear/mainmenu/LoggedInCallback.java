package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.core.i18n.Localizer;
import com.elvovex.lib.gear.app.screen.SessionManager;
import com.elvovex.lib.gear.app.session.login.LoginListener;

class LoggedInCallback extends LoginListener {

	LoggedInCallback(LoginMenuItem owner) {
		this.owner = owner;
	}
	
	@Override
	public void onLogin() {
		// The only action is a status message; the owner is kept but not used here.
		SessionManager.getSession().getStatus().showMessage((CharSequence) Localizer.localize("LoggedIn[i18n]: Logged In"));
	}
	
	final LoginMenuItem owner;
	
}
