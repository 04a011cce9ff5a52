/*
 * Dropdown handle that shows a tutorial step, passes the panel's selected unit to the listener's
 * setWar, then resets the panel to hidden and empty.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.rules.service.TutorialMissions;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

class EnhanceAction extends HandleAdapter {

	final ProvinceCommandPanel panel;
	final DiplomacyListener game;
	
	EnhanceAction(ProvinceCommandPanel panel, DiplomacyListener game) {
		super();
		this.panel = panel;
		this.game = game;
	}
	
	@Override
	public void start() {
		Tutorials.show(TutorialMissions.reservedAction5);		
		game.setWar(panel.unit);
		panel.refresh();
	}
}
