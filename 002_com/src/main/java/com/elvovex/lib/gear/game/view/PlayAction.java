/*
 * Play button handler: running it sends the stored Game to the owning row's listener as a refresh
 * request.
 */
package com.elvovex.lib.gear.game.view;

import com.elvovex.lib.core.kit.ActionHandler;
import com.elvovex.lib.gear.game.play.match.Game;

class PlayAction implements ActionHandler {

	final Game game;
	final GameEntryItem owner;
	
	PlayAction(GameEntryItem owner, Game game) {
		this.owner = owner;
		this.game = game;
	}
	
	@Override
	public void run() {
		owner.listener.onRefresh(game);
	}

}
