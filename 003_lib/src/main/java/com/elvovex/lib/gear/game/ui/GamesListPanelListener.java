/*
 * Presenter listener for GamesListPanel. It first closes the panel's list button, then forwards
 * the loaded session, profile and game info to the panel's listener field.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.gear.identity.GameInfo;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.gear.game.GameSession;

class GamesListPanelListener implements GameListener {
	
	final GamesListPanel panel;
	
	GamesListPanelListener(GamesListPanel gamesList) {
		this.panel = gamesList;
	}

	@Override
	public void onLoaded(GameSession session, Profile gameRoom, GameInfo gameInfo) {
		panel.list.close();
		panel.listener.onLoaded(session, gameRoom, gameInfo);
	}

}
