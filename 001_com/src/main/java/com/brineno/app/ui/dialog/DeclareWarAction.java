/*
 * Dropdown handle that shows a tutorial step, passes the province owner from getNation, which may
 * be null, to the listener's endRelation, then resets the panel.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.rules.service.TutorialMissions;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

class DeclareWarAction extends HandleAdapter {

	final ProvinceCommandPanel panel;
	final DiplomacyListener game;
	
	DeclareWarAction(ProvinceCommandPanel panel, DiplomacyListener game) {
		super();
		this.panel = panel;
		this.game = game;
	}
	
	@Override
	public void start() {
		Tutorials.show(TutorialMissions.declareWarAction);
		game.endRelation(panel.getNation());
		panel.refresh();
	}
}
