package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.ui.layout.AbstractSize;

class MenuHeight extends AbstractSize {

	final LayoutState settings;
	final MenuScreen2 menu;
	
	MenuHeight(MenuScreen2 menu, LayoutState settings) {
		this.menu = menu;
		this.settings = settings;
	}

	@Override
	public int getHeight() {
		// Menu height tracks the layout's panel height.
		return settings.getPanelHeight();
	}

}
