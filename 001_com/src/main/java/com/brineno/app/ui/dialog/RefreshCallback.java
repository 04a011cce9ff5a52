/*
 * Cancel listener for the relation text that refreshes the game listener first and then resets the
 * command panel.
 */
package com.brineno.app.ui.dialog;

class RefreshCallback implements CancelListener {

	final ProvinceCommandPanel panel;
	final DiplomacyListener game;

	RefreshCallback(ProvinceCommandPanel panel, DiplomacyListener game) {
		this.panel = panel;
		this.game = game;
	}
	
	@Override
	public void onCancel() {
		game.refresh();
		panel.refresh();
	}
}
