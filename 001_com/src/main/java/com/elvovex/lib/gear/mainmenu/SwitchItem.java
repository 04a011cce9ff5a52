package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.GroupButton;

class SwitchItem extends GroupButton {

	SwitchItem(MenuScreen2 menu, Component action, MenuItem2 model) {
		super(action, (CharSequence) null);
		this.menu = menu;
		this.model = model;
	}
	
	@Override
	public void update(Clock graphics) {
		// The tooltip is set again on each update before the base update, so a tooltip that
		// changes with model state stays current.
		this.setText(this.model.getTooltip());
		super.update(graphics);
	}
	
	/**
	 * The tooltip anchor (where the tooltip view places the text): 12 px left of the right edge.
	 */
	@Override
	public int getHoldRow() {
		return getWidth() - 12;
	}
	
	/**
	 * The tooltip anchor: 10 px below the top edge.
	 */
	@Override
	public int getHoldColumn() {
		return 10;
	}
	
	final MenuItem2 model;
	
	final MenuScreen2 menu;
	
}
