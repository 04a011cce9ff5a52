/*
 * Dropdown handle that passes the panel's selected unit to the listener's setTrade, then resets
 * the panel to hidden and empty.
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class DestroyAction extends HandleAdapter {

	final ProvinceCommandPanel panel;
	final DiplomacyListener game;
	
	DestroyAction(ProvinceCommandPanel panel, DiplomacyListener game) {
		super();
		this.panel = panel;
		this.game = game;
	}
	
	@Override
	public void start() {
		game.setTrade(panel.unit);
		panel.refresh();
	}
}
