/*
 * A vertical box that passes each focus change on to its menu screen's onVisibilityChanged, after
 * the box itself has handled it, using the focus flag as the visibility.
 */
package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.dialog.VerticalBox;

class MenuToggleItem extends VerticalBox {

	final MenuScreenBase item;
	final MenuScreen2 menu;
	
	MenuToggleItem(MenuScreen2 menu, int x, MenuScreenBase item) {
		super(x);
		this.menu = menu;
		this.item = item;
	}

	@Override
	public void setFocused(boolean visible) {
		super.setFocused(visible);
		item.onVisibilityChanged(visible);
	}
	
}
