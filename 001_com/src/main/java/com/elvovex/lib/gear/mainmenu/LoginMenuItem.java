/*
 * Menu item that toggles the host login: while logged out it opens the session login flow with a
 * LoggedInCallback, and while logged in it logs out and sets a translated message. isEnabled is
 * true only while logged out, so the item's icon can reflect the login state.
 */
package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.daemon.Session;

class LoginMenuItem extends MenuItem3 {
	
	LoginMenuItem(MenuScreen2 menu) {
		super(menu);
		this.menu3 = menu;
	}

	@Override
	protected void onSelect(Component action) {
		if (!GameClient.getGame().getManager().getHost().isLoggedIn()) {
			// login
			Session session = GameClient.getGame();
			// prompts the login dialog; the callback starts once a user is logged in
			session.open(new LoggedInCallback(this), true);
		} else {
			Session session = GameClient.getGame();
			session.getManager().getHost().logout();
			GameClient.getGame().getState().setMessage((CharSequence) Messages.translate("LoggedOut[i18n]: Logged Out"));
		}
	}
	
	@Override
	protected boolean isEnabled() {
		return !GameClient.getGame().getManager().getHost().isLoggedIn();
	}
	
	final MenuScreen2 menu3;
	
}
