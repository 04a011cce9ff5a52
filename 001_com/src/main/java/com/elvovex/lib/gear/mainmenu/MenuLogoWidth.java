/*
 * Supplies the logo width as the layout state's height value, read on every call so it follows
 * layout changes.
 */
package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.ui.layout.widget.container.IntSource;

class MenuLogoWidth extends IntSource {

	final LayoutState settings;
	final MenuScreen2 menu;
	
	MenuLogoWidth(MenuScreen2 menu, LayoutState settings) {
		this.menu = menu;
		this.settings = settings;
	}

	@Override
	public int getValue() {
		return settings.getHeight();
	}

}
