package com.brineno.app.ui.dialog;

import com.elvovex.lib.base.gui.kit.control.button.SimpleAction;

/**
 * Passes the selected unit to setSanction without a tutorial step.
 */
class AddOffensesAction extends SimpleAction {

	final ProvinceCommandPanel panel;
	final DiplomacyListener game;
	
	AddOffensesAction(ProvinceCommandPanel panel, DiplomacyListener game) {
		super();
		this.panel = panel;
		this.game = game;
	}
	
	@Override
	public void run() {
		game.setSanction(panel.unit);
		panel.refresh();
	}
}
