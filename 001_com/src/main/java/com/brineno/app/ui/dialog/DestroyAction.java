package com.brineno.app.ui.dialog;

import com.elvovex.lib.base.gui.kit.control.button.SimpleAction;

/**
 * Calls the same setTrade as DisbandAction but skips the tutorial notification.
 */
class DestroyAction extends SimpleAction {

	final ProvinceCommandPanel panel;
	final DiplomacyListener game;
	
	DestroyAction(ProvinceCommandPanel panel, DiplomacyListener game) {
		super();
		this.panel = panel;
		this.game = game;
	}
	
	@Override
	public void run() {
		game.setTrade(panel.unit);
		panel.refresh();
	}
}
