/*
 * OK listener for the confirm panel that refreshes the game listener first and then resets the
 * command panel.
 */
package com.brineno.app.ui.dialog;

class RefreshListener2 implements OkListener {

	final ProvinceCommandPanel panel;
	final DiplomacyListener game;

	RefreshListener2(ProvinceCommandPanel panel, DiplomacyListener game) {
		this.panel = panel;
		this.game = game;
	}
	
	@Override
	public void onOk() {
		game.refresh();
		panel.refresh();
	}
}
