package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.core.layout.widget.Widget;
import com.elvovex.lib.gear.app.screen.SessionManager;
import com.elvovex.lib.gear.logs.ServerDashboardDialog;

class SupportMenuItem extends MenuItem3 {

	SupportMenuItem(MenuScreen2 menu) {
		super(menu);
		this.menu4 = menu;
	}
	
	@Override
	public void onSelect(Widget action) {
		// The dashboard is opened for the current session's client.
		ServerDashboardDialog.showDashboard(SessionManager.getSession().getClient());
	}
	
	final MenuScreen2 menu4;
	
}
