/*
 * Dropdown handle that passes the panel's province to the listener's setRegion, then resets the
 * panel to hidden and empty.
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class TradeProvinceAction extends HandleAdapter {

	final ProvinceCommandPanel panel;
	final DiplomacyListener game;
	
	TradeProvinceAction(ProvinceCommandPanel panel, DiplomacyListener game) {
		super();
		this.panel = panel;
		this.game = game;
	}
	
	@Override
	public void start() {
		game.setRegion(panel.province);
		panel.refresh();
	}
}
