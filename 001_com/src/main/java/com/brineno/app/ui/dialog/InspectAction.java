/*
 * Dropdown handle that shows a tutorial step, reports either the selected unit or the province to
 * the listener, then resets the panel.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.rules.service.TutorialMissions;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

class InspectAction extends HandleAdapter {

	final ProvinceCommandPanel panel;
	final DiplomacyListener game;
	
	InspectAction(ProvinceCommandPanel panel, DiplomacyListener game) {
		super();
		this.panel = panel;
		this.game = game;
	}
	
	@Override
	public void start() {
		Tutorials.show(TutorialMissions.reservedAction3);
		// With no province the unit goes to setTribute; otherwise the province goes to setCity and
		// the unit is not passed.
		if (panel.province == null) {
			game.setTribute(panel.unit);
		} else {
			game.setCity(panel.province);
		}
		panel.refresh();
	}
}
