/*
 * Turns the result of a game lookup into exactly one listener call. A null result reports a
 * not-found failure, and a direct game is opened and handed over at once. Any other game is opened
 * and loaded first, with WorldLoadCallback reporting either the loaded world or the load failure.
 */
package com.elvovex.lib.gear.match;

import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.gear.game.Contestant;

class GameLookupCallback extends ThreadSafeCallback {
	final WorldListener listener;
	final GameServer server;
	GameLookupCallback(GameServer server, WorldListener listener) {
		this.server = server;
		this.listener = listener;
	}
	public void handleGameRecord(Contestant data) {
		if (data == null) {
			this.listener.onFailure(new FullException("TheGameCouldNotBeFoundETC[i18n]: The game could not be found."));
		} else {
			if (!data.getRules().getType().isDirect()) {
				// load and notify of the world ....
				MatchSession game = this.server.openMatch(data);
				game.loadMatch(new WorldLoadCallback(this));
			} else {
				// notify of the game immediately
				MatchSession game = this.server.openMatch(data);
				this.listener.onGameReady(game);
			}
		}
	}
	@Override
	public void onFail(Exception error) {
		this.listener.onFailure(error);
	}
	@Override
	public void onSucceed(Object result) {
		handleGameRecord((Contestant) result);
	}
}
