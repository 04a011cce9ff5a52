package com.brineno.app.ui.dialog;

import com.brineno.app.rules.service.TutorialMissions;
import com.elvovex.lib.base.gui.kit.control.button.SimpleAction;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

/**
 * Passes the selected unit to setBlockade, after notifying the tutorial step.
 */
class HealRepairAction extends SimpleAction {

	final ProvinceCommandPanel panel;
	final DiplomacyListener game;
	
	HealRepairAction(ProvinceCommandPanel panel, DiplomacyListener game) {
		super();
		this.panel = panel;
		this.game = game;
	}
	
	@Override
	public void run() {
		Tutorials.show(TutorialMissions.reservedAction8);		
		game.setBlockade(panel.unit);
		panel.refresh();
	}
}
