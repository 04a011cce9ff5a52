/*
 * Dropdown handle that passes the owner of the panel's province, which is null when there is none,
 * to the listener's cancelRelation, then resets the panel.
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class CancelRelationAction extends HandleAdapter {

	final ProvinceCommandPanel panel;
	final DiplomacyListener game;
	
	CancelRelationAction(ProvinceCommandPanel panel, DiplomacyListener game) {
		super();
		this.panel = panel;
		this.game = game;
	}
	
	@Override
	public void start() {
		game.cancelRelation(panel.getNation());
		panel.refresh();
	}
}
