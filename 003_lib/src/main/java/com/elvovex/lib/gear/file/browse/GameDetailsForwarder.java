/*
 * Final stage of openGame: hands the session handle from playIfMatching, or its failure, to the
 * listener held by the GameDetailsCallback that created it.
 */
package com.elvovex.lib.gear.file.browse;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.game.GameSessionHandle;

class GameDetailsForwarder extends Callback {

	final GameDetailsCallback owner;

	GameDetailsForwarder(GameDetailsCallback owner) {
		this.owner = owner;
	}
	
	public void onLoaded(GameSessionHandle playable) {
		owner.listener.succeed(playable);
	}

	@Override
	public void fail(Exception exception) {
		owner.listener.fail(exception);
	}

	@Override
	public void succeed(Object result) {
		this.onLoaded((GameSessionHandle)result);
	}
	
}
