package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.core.i18n.Localizer;
import com.elvovex.lib.core.layout.widget.Widget;
import com.elvovex.lib.gear.app.screen.SessionManager;
import com.elvovex.lib.gear.daemon.Session;

class LoginMenuItem extends MenuItem3 {
	
	LoginMenuItem(MenuScreen2 menu) {
		super(menu);
		this.menu3 = menu;
	}

	@Override
	protected void onSelect(Widget action) {
		// The login state is read again on every select, so the item acts as a toggle: log in when
		// logged out, otherwise log out and report it.
		if (!SessionManager.getSession().getClient().getLogin().isLoggedIn()) {
			// login
			Session session = SessionManager.getSession();
			session.login(new LoggedInCallback(this));
		} else {
			Session session = SessionManager.getSession();
			session.logout();
			SessionManager.getSession().getStatus().showMessage((CharSequence) Localizer.localize("LoggedOut[i18n]: Logged Out"));
		}
	}
	
	@Override
	protected boolean isEnabled() {
		// Enabled means logged out; IconSwitch uses this to choose its image.
		return !SessionManager.getSession().getClient().getLogin().isLoggedIn();
	}
	
	final MenuScreen2 menu3;
	
}
