package com.elvovex.lib.gear.file.browse;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.game.GameSession;
import com.elvovex.lib.gear.room.RoomInfo;

/**
 * Updates a cached session with the fetched room info.
 */
class GameRecordCallback extends Callback {

	final RoomGames owner;
	final Callback listener;
	
	GameRecordCallback(RoomGames owner, Callback listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void update(float progress) {
		this.listener.update(progress);
	}

	/**
	 * Copies fresh room info into an already cached session so later cache hits are current.
	 */
	public void onGame(RoomInfo game) {
		// A null result is still forwarded to the listener, just without touching the cache.
		if (game != null) {
			// update the cached session if present.
			GameSession oldGame = owner.findCached(game.getRoom());
			if (oldGame != null) {
				// if present, update match...
				oldGame.setMatchInfo(game);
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
		this.onGame((RoomInfo)result);
	}
	
}
