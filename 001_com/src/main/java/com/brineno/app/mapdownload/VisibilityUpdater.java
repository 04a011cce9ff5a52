package com.brineno.app.mapdownload;

import com.brineno.app.objective.TradeObjective;
import com.elvovex.lib.base.gui.widget.control.element.Choice;
import com.elvovex.lib.base.gui.widget.control.element.ChoiceListener;
import com.elvovex.lib.base.gui.widget.pane.Pane;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.collection.ObjectList;

/**
 * Shows the view only while the selected entry in the list is OWNED; any other choice hides it.
 */
class VisibilityUpdater implements ChoiceListener {

	final ObjectList map;
	final Choice region;
	final Pane view;
	
	final GameSetupPage controller;
	
	VisibilityUpdater(GameSetupPage controller, ObjectList map, Choice region, Pane view) {
		this.controller = controller;
		this.map = map;
		this.region = region;
		this.view = view;
	}
	
	@Override
	public void onChoiceChanged() {
		// Relies on the list having the same order as the choice's entries; this is a reference
		// comparison.
		if (map.get(region.getSelectedIndex()) == TradeObjective.OWNED) {
			view.setVisibility(Visibility.VISIBLE);
		} else {
			// Uses the gone state so the hidden view takes up no layout space.
			view.setVisibility(Visibility.INVISIBLE_GONE);
		}
	}
	
}
