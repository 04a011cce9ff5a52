package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.community.SupportWindow;
import com.elvovex.lib.ui.buttons.MenuItem3;

class SettingsMenuItem extends MenuItem3 {

	SettingsMenuItem(MenuScreen2 menu) {
		super(menu);
		this.menu6 = menu;
	}
	
	@Override
	protected void setLayer(Toolkit action) {
		SupportWindow.show(GameClient.getGame());
	}

	final MenuScreen2 menu6;
	
}
