/*
 * Listener passed to Session.open by LoginMenuItem; when started it sets a translated logged-in
 * message on the current session's state.
 */
package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.settings.EmptyListener;

class LoggedInCallback extends EmptyListener {

	LoggedInCallback(LoginMenuItem owner) {
		this.owner = owner;
	}
	
	@Override
	public void start() {
		GameClient.getGame().getState().setMessage((CharSequence) Messages.translate("LoggedIn[i18n]: Logged In"));
	}
	
	final LoginMenuItem owner;
	
}
