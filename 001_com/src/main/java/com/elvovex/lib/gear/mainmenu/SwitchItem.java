package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.boot.platform.graphics.draw.UpdateState;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.core.layout.widget.control.button.TooltipArea;
import com.elvovex.lib.ui.buttons.MenuItem2;

class SwitchItem extends TooltipArea {

	SwitchItem(MenuScreen2 menu, Toolkit action, MenuItem2 model) {
		super(action);
		this.menu = menu;
		this.model = model;
	}
	
	@Override
	public void update(UpdateState graphics) {
		// The tooltip is set again on each update before the base update, so a tooltip that
		// changes with model state stays current.
		this.setTooltip(this.model.getText());
		super.update(graphics);
	}
	
	final MenuItem2 model;
	
	final MenuScreen2 menu;
	
}
