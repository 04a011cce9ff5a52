/*
 * A size whose height is the layout state's top padding, read on every call so the spacing follows
 * layout changes.
 */
package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.ui.layout.AbstractSize;

class MenuSpacingB extends AbstractSize {

	final LayoutState settings;
	final MenuScreen2 menu;
	
	MenuSpacingB(MenuScreen2 menu, LayoutState settings) {
		this.menu = menu;
		this.settings = settings;
	}

	@Override
	public int getHeight() {
		return settings.getTopPadding();
	}

}
