package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.boot.review.DuplicatePurchaseChecker;

class MenuLayer extends com.elvovex.lib.core.ui.Layer {
	
	final MenuScreen2 menu;
	
	MenuLayer(MenuScreen2 menu, int sides) {
		super(sides);
		this.menu = menu;
	}
	 
	@Override
	public void onSelect(boolean visible) {
		// Every time the layer becomes visible, duplicate purchases are checked again, not only on
		// first show.
		super.setVisible(visible);
		if (visible) {
			DuplicatePurchaseChecker.warnDuplicates();
		}
	}
	
}
