/*
 * Dropdown handle that shows a tutorial step, passes the panel's selected unit to the listener's
 * setBlockade, then resets the panel to hidden and empty.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.rules.service.TutorialMissions;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

class HealRepairAction extends HandleAdapter {

	final ProvinceCommandPanel panel;
	final DiplomacyListener game;
	
	HealRepairAction(ProvinceCommandPanel panel, DiplomacyListener game) {
		super();
		this.panel = panel;
		this.game = game;
	}
	
	@Override
	public void start() {
		Tutorials.show(TutorialMissions.reservedAction8);		
		game.setBlockade(panel.unit);
		panel.refresh();
	}
}
