/*
 * Menu item that, when selected, opens the SupportWindow for the current game session; isEnabled
 * keeps its default of true.
 */
package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.community.SupportWindow;

class SettingsMenuItem extends MenuItem3 {

	SettingsMenuItem(MenuScreen2 menu) {
		super(menu);
		this.menu6 = menu;
	}
	
	@Override
	protected void onSelect(Component action) {
		SupportWindow.show(GameClient.getGame());
	}

	final MenuScreen2 menu6;
	
}
