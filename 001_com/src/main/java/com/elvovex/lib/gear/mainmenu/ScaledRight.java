/*
 * Gives 34% of the root layer height left after 135, 20 and the spacing, plus 155; for example,
 * height 600 and spacing 30 give 296.
 */
package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.ui.layout.AbstractSize;

class ScaledRight extends AbstractSize {

	final MenuScreen2 menu;
	final LayoutState layoutInfo;
	
	ScaledRight(MenuScreen2 menu, LayoutState layoutInfo) {
		this.menu = menu;
		this.layoutInfo = layoutInfo;
	}
	
	@Override
	public int getHeight() {
		int height = menu.rootLayer.getHeight()-135-20-layoutInfo.getSpacing();
		return height * 34 / 100 + 135 + 20;
	}
	
};
