/*
 * Computes the logo's x position. In normal layout it is centred across the root layer's width; in
 * compact layout it is placed after the panel.
 */
package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.ui.layout.widget.container.IntSource;

class MenuLogoX extends IntSource {

	final LayoutState settings;
	final MenuScreen2 menu;
	
	MenuLogoX(MenuScreen2 menu, LayoutState settings) {
		this.menu = menu;
		this.settings = settings;
	}

	@Override
	public int getValue() {
		if (settings.isCompact()) {
			int min = 310;
			int top = settings.getPanelHeight();
			int y = (menu.rootLayer.getWidth() - top - settings.getHeight()) / 2;
			// In compact layout the gap is half the free space, raised to 310 when the free space
			// allows it. For example, width 1000, panel 200 and height 300 give free space 500 and
			// half 250, so the result is 200 + 310 = 510.
			if (y < min) {
				if ((menu.rootLayer.getWidth() - top - settings.getHeight()) < min) {
					return top + (menu.rootLayer.getWidth() - top - settings.getHeight());
				} else {
					return top + min;
				}
			} else {
				return top + y;
			}
		} else {
			return (menu.rootLayer.getWidth() - settings.getHeight()) / 2;
		}
	}
	
}
