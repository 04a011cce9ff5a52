/*
 * Dropdown handle that shows a tutorial step, passes the panel's settlement piece rather than its
 * unit to the listener's setEmbargo, then resets the panel.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.rules.service.TutorialMissions;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

class AddWallsAction extends HandleAdapter {

	final ProvinceCommandPanel panel;
	final DiplomacyListener game;
	
	AddWallsAction(ProvinceCommandPanel panel, DiplomacyListener game) {
		super();
		this.panel = panel;
		this.game = game;
	}
	
	@Override
	public void start() {
		Tutorials.show(TutorialMissions.fortifyAction);
		game.setEmbargo(panel.settlement);
		panel.refresh();
	}
}
