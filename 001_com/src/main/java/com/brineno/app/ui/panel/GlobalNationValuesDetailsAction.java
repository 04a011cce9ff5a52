/*
 * Details button handler for GlobalNationValuesPanel: it only draws the panel's
 * PopulationModifiersPanel, while refreshing that window is left to the panel's openDetails.
 */
package com.brineno.app.ui.panel;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

// internal: opens the details window
class GlobalNationValuesDetailsAction extends HandleAdapter {
	
	final GlobalNationValuesPanel panel;
	
	// construct
	GlobalNationValuesDetailsAction(final GlobalNationValuesPanel panel) {
		super();
		this.panel = panel;
	}
	
	// execute
	@Override
	public void start() {
		UiFactory.getCurrent().draw(this.panel.detailsWindow);
	}

}
