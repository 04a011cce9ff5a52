package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.base.ui.widget.layout.Gap;

class MenuSpacingB extends Gap {

	final LayoutState settings;
	final MenuScreen2 menu;
	
	MenuSpacingB(MenuScreen2 menu, LayoutState settings) {
		this.menu = menu;
		this.settings = settings;
	}

	@Override
	public int getGap() {
		// Gap follows the layout's top padding, read on each layout pass.
		return settings.getTopPadding();
	}

}
