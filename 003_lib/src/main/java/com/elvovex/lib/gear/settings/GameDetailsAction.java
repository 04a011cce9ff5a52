/*
 * Handle action that opens the competition popup for whatever game details the toolbar screen
 * holds when clicked.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.game.ui.GamePopup;

class GameDetailsAction extends HandleAdapter {

	final GameToolbarScreen screen;

	GameDetailsAction(GameToolbarScreen menu) {
		screen = menu;
	}

	@Override
	public void start() {
		GamePopup.showCompetition(screen.gameDetails);
	}
}
