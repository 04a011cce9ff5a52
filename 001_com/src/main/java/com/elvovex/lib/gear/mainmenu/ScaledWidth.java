package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.ui.layout.AbstractSize;

class ScaledWidth extends AbstractSize {

	final MenuScreen2 menu;
	final LayoutState layoutInfo;
	
	ScaledWidth(MenuScreen2 menu, LayoutState layoutInfo) {
		this.menu = menu;
		this.layoutInfo = layoutInfo;
	}
	
	@Override
	public int getHeight() {
		// 34% of the layer height left after the logo, its gap and the spacing
			int height = menu.rootLayer.getHeight()-135-20-layoutInfo.getSpacing();
			return height * 34 / 100;
	}
	
};
