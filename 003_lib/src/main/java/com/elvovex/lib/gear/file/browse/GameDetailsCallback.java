/*
 * Handles the play actions that openGame's chain produces by asking them to play if matching, with
 * a GameDetailsForwarder passing that result or failure to the original listener.
 */
package com.elvovex.lib.gear.file.browse;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.game.GameManager;

class GameDetailsCallback extends Callback {

	final RoomGames owner;
	final Callback listener;

	GameDetailsCallback(RoomGames owner, Callback listener) {
		this.owner = owner;
		this.listener = listener;
	}

	public void onLoaded(GameManager joined) {
		joined.playIfMatching(new GameDetailsForwarder(this));
	}

	@Override
	public void fail(Exception exception) {
		listener.fail(exception);
	}

	@Override
	public void succeed(Object result) {
		this.onLoaded((GameManager)result);
	}
	
}
