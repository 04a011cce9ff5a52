/*
 * Supplies a vertical size of 0 while LayoutState is expanded and 64 while collapsed.
 */
package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.ui.layout.AbstractSize;

class OffsetProvider extends AbstractSize {

	OffsetProvider(MenuScreen2 menu, LayoutState state) {
		this.menu = menu;
		this.state = state;
	}
	
	@Override
	public int getHeight() {
		return this.state.isExpanded() ? 0 : 64;
	}
	
	final LayoutState state;
	
	final MenuScreen2 menu;
	
}
