/*
 * Dropdown handle action that, when started, opens the games list for the current game and the
 * stats owner, sending the loaded entry to an AllGamesListener.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.game.GameManager;

class AllGamesAction extends HandleAdapter {
	
	final GameInfoView owner;
	final GameManager manager;
	
	AllGamesAction(GameInfoView owner, GameManager manager) {
		this.owner = owner;
		this.manager = manager;
	}

	@Override
	public void start() {
		// The listener is handed this action so that, on load, it can reach the owner's button.
		GamesListHolder.create(new AllGamesListener(this), GameClient.getGame(), manager.getCore(), manager.getStats().getOwner(), null, true);
	}
	
}
