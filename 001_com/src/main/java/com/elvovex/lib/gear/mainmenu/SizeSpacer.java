/*
 * Spacing value that depends on the root layer's width: 40 when it is at least 600 px, else 10.
 */
package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.ui.layout.widget.container.IntSource;

class SizeSpacer extends IntSource {

	SizeSpacer(MenuScreen2 menu) {
		this.menu = menu;
	}
	
	@Override
	public int getValue() {
		return this.menu.rootLayer.getWidth() >= 600 ? 40 : 10 ;
	}
	
	final MenuScreen2 menu;
	
}
