/*
 * Menu item that, when selected, shows the server dashboard dialog for the current session's
 * manager; isEnabled keeps its default of true.
 */
package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.logs.ServerDashboardDialog;

class SupportMenuItem extends MenuItem3 {

	SupportMenuItem(MenuScreen2 menu) {
		super(menu);
		this.menu4 = menu;
	}
	
	@Override
	public void onSelect(Component action) {
		ServerDashboardDialog.showDashboard(GameClient.getGame().getManager());
	}
	
	final MenuScreen2 menu4;
	
}
