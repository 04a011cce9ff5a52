/*
 * Receives a room chosen on the Join a Game list and, from that menu, dispatches a game host whose
 * start task takes the session's play actions for the contestant.
 */
package com.brineno.app.mapdownload;

import com.brineno.app.screen.GameHost;
import com.brineno.app.launch.StartGameTask;
import com.elvovex.lib.gear.game.GameSession;
import com.elvovex.lib.gear.game.ui.GameListener;
import com.elvovex.lib.gear.identity.GameInfo;
import com.elvovex.lib.gear.identity.Profile;

class JoinAGameListener implements GameListener {

	final JoinAGameMenu menu;
	
	JoinAGameListener(JoinAGameMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onLoaded(GameSession match, Profile contestant, GameInfo player) {
        // Unlike JoinListener, no session is opened with the player info; the play actions go
        // straight to the task.
        menu.dispatch(new GameHost(new StartGameTask(match.createPlayActions(contestant))));
    }
	
}
