/*
 * Starts a game picked from the Games page's joined-room list: the session's play actions for the
 * contestant open a session with the player info, and the start task dispatched from the menu runs
 * that session.
 */
package com.brineno.app.mapdownload;

import com.brineno.app.screen.GameHost;
import com.brineno.app.launch.StartGameTask;
import com.elvovex.lib.gear.game.GameSession;
import com.elvovex.lib.gear.game.ui.GameListener;
import com.elvovex.lib.gear.identity.GameInfo;
import com.elvovex.lib.gear.identity.Profile;

class JoinListener implements GameListener {

	final GamesMenu menu;
	
	JoinListener(GamesMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onLoaded(GameSession game, Profile contestant, GameInfo player) {
		 menu.dispatch(new GameHost(new StartGameTask(game.createPlayActions(contestant).openSession(player))));
	}
	
}
