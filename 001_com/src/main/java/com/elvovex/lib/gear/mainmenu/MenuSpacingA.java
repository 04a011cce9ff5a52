/*
 * A size whose height is the layout state's offset, read on every call so the spacing follows
 * layout changes.
 */
package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.ui.layout.AbstractSize;

class MenuSpacingA extends AbstractSize {

	final LayoutState settings;
	final MenuScreen2 menu;
	
	MenuSpacingA(MenuScreen2 menu, LayoutState settings) {
		this.menu = menu;
		this.settings = settings;
	}

	@Override
	public int getHeight() {
		return settings.getOffset();
	}

}
