/*
 * Computes the menu's y offset from the root layer's width. In normal layout it is centred; in
 * compact layout it follows the same steps as MenuLogoX but does not add the panel size.
 */
package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.ui.layout.widget.container.IntSource;

class MenuY extends IntSource {

	final LayoutState settings;
	final MenuScreen2 menu;
	
	MenuY(MenuScreen2 menu, LayoutState settings) {
		this.menu = menu;
		this.settings = settings;
	}

	@Override
	public int getValue() {
		if (settings.isCompact()) {
			int min = 310;
			int top = settings.getPanelHeight();
			int y = (menu.rootLayer.getWidth() - top - settings.getHeight()) / 2;
			// For example, width 1000, panel 200 and height 300 give 250, which is below 310; the
			// free space is 500, so 310 is returned. With a free space of 280, the result is 280.
			if (y < min) {
				if ((menu.rootLayer.getWidth() - top - settings.getHeight()) < min) {
					return menu.rootLayer.getWidth() - top - settings.getHeight();
				} else {
					return min;
				}
			} else {
				return y;
			}
		} else {
			return (menu.rootLayer.getWidth() - settings.getHeight()) / 2;
		}
	}

}
