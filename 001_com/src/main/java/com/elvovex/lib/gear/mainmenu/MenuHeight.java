package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.base.ui.widget.layout.Length;

class MenuHeight extends Length {

	final LayoutState settings;
	final MenuScreen2 menu;
	
	MenuHeight(MenuScreen2 menu, LayoutState settings) {
		this.menu = menu;
		this.settings = settings;
	}

	@Override
	public int getLength() {
		// Menu height tracks the layout's panel height.
		return settings.getPanelHeight();
	}

}
