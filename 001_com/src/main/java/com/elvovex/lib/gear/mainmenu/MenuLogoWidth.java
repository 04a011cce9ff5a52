package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.base.ui.widget.layout.Length;

class MenuLogoWidth extends Length {

	final LayoutState settings;
	final MenuScreen2 menu;
	
	MenuLogoWidth(MenuScreen2 menu, LayoutState settings) {
		this.menu = menu;
		this.settings = settings;
	}

	@Override
	public int getLength() {
		// Logo width equals the layout height, giving a square logo.
		return settings.getHeight();
	}

}
