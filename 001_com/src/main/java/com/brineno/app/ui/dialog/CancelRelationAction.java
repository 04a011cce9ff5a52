package com.brineno.app.ui.dialog;

import com.elvovex.lib.base.gui.kit.control.button.SimpleAction;

/**
 * Cancels the relation with the province owner, then closes the panel.
 */
class CancelRelationAction extends SimpleAction {

	final ProvinceCommandPanel panel;
	final DiplomacyListener game;
	
	CancelRelationAction(ProvinceCommandPanel panel, DiplomacyListener game) {
		super();
		this.panel = panel;
		this.game = game;
	}
	
	@Override
	public void run() {
		game.cancelRelation(panel.getNation());
		panel.refresh();
	}
}
