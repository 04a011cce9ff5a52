package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.core.layout.widget.Widget;
import com.elvovex.lib.gear.app.screen.SessionManager;
import com.elvovex.lib.gear.community.SupportWindow;

class SettingsMenuItem extends MenuItem3 {

	SettingsMenuItem(MenuScreen2 menu) {
		super(menu);
		this.menu6 = menu;
	}
	
	@Override
	protected void onSelect(Widget action) {
		SupportWindow.show(SessionManager.getSession());
	}

	final MenuScreen2 menu6;
	
}
