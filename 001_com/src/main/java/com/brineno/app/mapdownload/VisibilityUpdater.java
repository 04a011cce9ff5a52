package com.brineno.app.mapdownload;

import com.brineno.app.objective.TradeObjective;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.collection.ObjectList;

/**
 * Shows the view only while the selected entry in the list is the hold-a-province goal
 * (TradeObjective, whose options the view holds); any other choice hides it.
 */
class VisibilityUpdater implements SelectionListener {

	final ObjectList map;
	final Dropdown region;
	final Component view;
	
	final GameSetupPage controller;
	
	VisibilityUpdater(GameSetupPage controller, ObjectList map, Dropdown region, Component view) {
		this.controller = controller;
		this.map = map;
		this.region = region;
		this.view = view;
	}
	
	@Override
	public void onSelect() {
		// Relies on the list having the same order as the choice's entries; this is a reference
		// comparison.
		if (map.get(region.getSelectedIndex()) == TradeObjective.TYPE) {
			view.setVisibility(Visibility.VISIBLE);
		} else {
			// Uses the gone state so the hidden view takes up no layout space.
			view.setVisibility(Visibility.INVISIBLE_GONE);
		}
	}
	
}
