package com.brineno.app.ui.dialog;

import com.elvovex.lib.base.gui.kit.control.button.SimpleAction;

/**
 * Sends the settlement, which may be null if this was added for a unit.
 */
class PillageAction2 extends SimpleAction {

	final ProvinceCommandPanel panel;
	final DiplomacyListener game;
	
	PillageAction2(ProvinceCommandPanel panel, DiplomacyListener game) {
		super();
		this.panel = panel;
		this.game = game;
	}
	
	@Override
	public void run() {
		game.setPeace(panel.settlement);
		panel.refresh();
	}
}
