package com.brineno.app.ui.dialog;

import com.elvovex.lib.base.gui.kit.control.button.SimpleAction;

/**
 * Hands the whole province to setRegion, then closes the panel.
 */
class TradeProvinceAction extends SimpleAction {

	final ProvinceCommandPanel panel;
	final DiplomacyListener game;
	
	TradeProvinceAction(ProvinceCommandPanel panel, DiplomacyListener game) {
		super();
		this.panel = panel;
		this.game = game;
	}
	
	@Override
	public void run() {
		game.setRegion(panel.province);
		panel.refresh();
	}
}
