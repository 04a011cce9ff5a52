package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.ui.layout.widget.container.IntSource;

class MenuHeight extends IntSource {

	final LayoutState settings;
	final MenuScreen2 menu;
	
	MenuHeight(MenuScreen2 menu, LayoutState settings) {
		this.menu = menu;
		this.settings = settings;
	}

	@Override
	public int getValue() {
		// The panel width tracks the layout's panel size (800 or 520).
		return settings.getPanelHeight();
	}

}
