/*
 * Wraps a listener for loadGameByMessage: on success it stores the opened session in the owner's
 * cache under the room of its match info, then passes the session on, and failures go straight to
 * the listener.
 */
package com.elvovex.lib.gear.file.browse;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.game.GameSession;

/**
 * Stores the session in our cache.
 */
class CacheStoreCallback extends Callback {

	final RoomGames owner;
	final Callback listener;
	
	CacheStoreCallback(RoomGames owner, Callback listener) {
		this.owner = owner;
		this.listener = listener;
	}

	public void onJoined(GameSession game) {
		synchronized (owner.lock) {
			// The cache is null after release(), and then the session is passed on without being
			// stored.
			if (owner.cache != null) {
				owner.cache.put(game.getMatchInfo().getRoom(), game);
			}
		}
		listener.succeed(game);
	}
	
	@Override
	public void fail(Exception exception) {
		listener.fail(exception);
	}

	@Override
	public void succeed(Object result) {
		this.onJoined((GameSession)result);
	}
	
}
