/*
 * Dropdown handle that shows a tutorial step, passes the selected unit to the listener's setTrade,
 * the same call DestroyAction makes, then resets the panel.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.rules.service.TutorialMissions;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

class DisbandAction extends HandleAdapter {

	final ProvinceCommandPanel panel;
	final DiplomacyListener game;
	
	DisbandAction(ProvinceCommandPanel panel, DiplomacyListener game) {
		super();
		this.panel = panel;
		this.game = game;
	}
	
	@Override
	public void start() {
		Tutorials.show(TutorialMissions.disbandTroopsAction);		
		game.setTrade(panel.unit);
		panel.refresh();
	}
}
