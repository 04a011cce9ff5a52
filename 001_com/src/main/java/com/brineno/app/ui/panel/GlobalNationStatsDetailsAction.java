package com.brineno.app.ui.panel;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.core.ui.component.widget.basic.Action;

// internal: opens the details window
class GlobalNationStatsDetailsAction extends Action {
	
	/**
	 * Opens the panel's happiness details window without refreshing it first.
	 */
	final GlobalNationStatsPanel panel;
	
	// construct
	GlobalNationStatsDetailsAction(final GlobalNationStatsPanel panel) {
		super();
		this.panel = panel;
	}
	
	// execute
	@Override
	public void perform() {
		UiFactory.getCurrent().draw(this.panel.detailsWindow);
	}

}
