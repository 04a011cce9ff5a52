/*
 * Dropdown handle whose start passes the panel's selected unit to the listener's setSanction, then
 * resets the panel to hidden and empty.
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class AddOffensesAction extends HandleAdapter {

	final ProvinceCommandPanel panel;
	final DiplomacyListener game;
	
	AddOffensesAction(ProvinceCommandPanel panel, DiplomacyListener game) {
		super();
		this.panel = panel;
		this.game = game;
	}
	
	@Override
	public void start() {
		game.setSanction(panel.unit);
		panel.refresh();
	}
}
