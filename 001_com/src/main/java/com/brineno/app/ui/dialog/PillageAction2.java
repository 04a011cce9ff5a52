/*
 * Dropdown handle that passes the panel's settlement piece to the listener's setPeace, then resets
 * the panel to hidden and empty.
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class PillageAction2 extends HandleAdapter {

	final ProvinceCommandPanel panel;
	final DiplomacyListener game;
	
	PillageAction2(ProvinceCommandPanel panel, DiplomacyListener game) {
		super();
		this.panel = panel;
		this.game = game;
	}
	
	@Override
	public void start() {
		game.setPeace(panel.settlement);
		panel.refresh();
	}
}
