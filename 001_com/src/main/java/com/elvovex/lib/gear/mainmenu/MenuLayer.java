/*
 * A stack layer for the main menu that keeps a link to its screen and, each time it is made
 * visible, shows the duplicate-purchase warning after the normal visibility change.
 */
package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.boot.review.DuplicatePurchaseChecker;
import com.elvovex.lib.gui.widget.MapSlot;
import com.elvovex.lib.ui.layout.StackGroup;
import com.elvovex.lib.ui.styles.Visibility;

class MenuLayer extends StackGroup {
	
	final MenuScreen2 menu;
	
	MenuLayer(MenuScreen2 menu, int sides) {
		super(MapSlot.instance, sides);
		this.menu = menu;
	}
	 
	@Override
	public void setVisibility(Visibility visibility) {
		super.setVisibility(visibility);
		if (visibility.isVisible()) {
			DuplicatePurchaseChecker.warnDuplicates();
		}
	}
	
}
