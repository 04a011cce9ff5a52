package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.boot.platform.graphics.draw.UpdateState;
import com.elvovex.lib.core.layout.widget.Widget;
import com.elvovex.lib.core.layout.widget.control.button.TooltipArea;

class SwitchItem extends TooltipArea {

	SwitchItem(MenuScreen2 menu, Widget action, MenuItem2 model) {
		super(action);
		this.menu = menu;
		this.model = model;
	}
	
	@Override
	public void update(UpdateState graphics) {
		// The tooltip is set again on each update before the base update, so a tooltip that
		// changes with model state stays current.
		this.setTooltip(this.model.getTooltip());
		super.update(graphics);
	}
	
	final MenuItem2 model;
	
	final MenuScreen2 menu;
	
}
