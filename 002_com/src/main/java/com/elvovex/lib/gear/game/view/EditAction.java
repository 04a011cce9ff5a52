/*
 * Handles a game entry's edit button: running it starts a join through GameJoinPresenter for the
 * stored session and game details, with an EditCallback that reports back to the owning item's
 * listener.
 */
package com.elvovex.lib.gear.game.view;

import com.elvovex.lib.core.kit.ActionHandler;
import com.elvovex.lib.gear.game.lobby.GameDetails;
import com.elvovex.lib.gear.game.lobby.session.Session;

class EditAction implements ActionHandler {

	final Session session;
	final GameDetails game;
	final GameEntryItem owner;
	
	EditAction(GameEntryItem owner, Session session, GameDetails game) {
		this.owner = owner;
		this.session = session;
		this.game = game;
	}
	
	@Override
	public void run() {
		GameJoinPresenter.join(new EditCallback(this), session, game);
	}

}
