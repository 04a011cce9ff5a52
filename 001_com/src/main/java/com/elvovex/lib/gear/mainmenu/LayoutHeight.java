/*
 * Size whose width follows LayoutState and whose height is fixed at 60.
 */
package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.ui.layout.Size;

class LayoutHeight implements Size {

	LayoutHeight(MenuScreen2 menu, LayoutState state, MenuScreenBase info, int position) {
		this.menu = menu;
		this.state = state;
		this.info = info;
		this.position = position;
	}
	
	@Override
	public int getWidth() {
		if (state.isExpanded()) {
			return state.getHeight();
		} else {
			// Collapsed case: the first position of a screen that has a parent gets 64; every
			// other case gets half of the state height minus 64, e.g. (520 - 64) / 2 = 228.
			return this.info.getParentScreen() == null || position != 0 ? (state.getHeight() - 64) / 2 : 64;
		}
	}

	@Override
	public int getHeight() {
		return 60;
	}

	final LayoutState state;
	final MenuScreenBase info;
	final int position;
	
	final MenuScreen2 menu;
	
}
