package com.brineno.app.ui.dialog;

import com.brineno.app.rules.service.TutorialMissions;
import com.elvovex.lib.base.gui.kit.control.button.SimpleAction;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

/**
 * Declares war on the province owner, after notifying the tutorial step.
 */
class DeclareWarAction extends SimpleAction {

	final ProvinceCommandPanel panel;
	final DiplomacyListener game;
	
	DeclareWarAction(ProvinceCommandPanel panel, DiplomacyListener game) {
		super();
		this.panel = panel;
		this.game = game;
	}
	
	@Override
	public void run() {
		Tutorials.show(TutorialMissions.declareWarAction);
		game.declareWar(panel.getNation());
		panel.refresh();
	}
}
