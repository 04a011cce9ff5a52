/*
 * Details button handler for GlobalNationStatsPanel: it only draws the panel's
 * HappinessModifiersPanel, while refreshing that window is left to the panel's openDetails.
 */
package com.brineno.app.ui.panel;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

// internal: opens the details window
class GlobalNationStatsDetailsAction extends HandleAdapter {
	
	final GlobalNationStatsPanel panel;
	
	// construct
	GlobalNationStatsDetailsAction(final GlobalNationStatsPanel panel) {
		super();
		this.panel = panel;
	}
	
	// execute
	@Override
	public void start() {
		UiFactory.getCurrent().draw(this.panel.detailsWindow);
	}

}
