package com.elvovex.lib.gear.chess;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

/**
 * Opens the chess app.
 */
class ChessLaunchAction extends HandleAdapter {

	@Override
	public void start() {
		ChessApp.launch();
	}

}
