package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.logs.ServerDashboardDialog;
import com.elvovex.lib.ui.buttons.MenuItem3;

class SupportMenuItem extends MenuItem3 {

	SupportMenuItem(MenuScreen2 menu) {
		super(menu);
		this.menu4 = menu;
	}
	
	@Override
	public void setLayer(Toolkit action) {
		// The dashboard is opened for the current session's client.
		ServerDashboardDialog.showDashboard(GameClient.getGame().getClient());
	}
	
	final MenuScreen2 menu4;
	
}
