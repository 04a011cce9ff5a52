/*
 * Bridges a game query into a session-cache load: when the query yields one game, it turns the
 * match into a source for that game and passes it to the loader's loadSource with the original
 * listener. Failures and a wrong result count go to the same listener; progress is ignored.
 */
package com.elrefen.app.loading;

import com.elrefen.app.core.model.GameData;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.base.util.data.QueryResult;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.play.game.GameHandle;
import com.elvovex.lib.gear.play.game.match.MatchHandle;
import com.elvovex.lib.gear.play.game.match.MatchSource;

class GameLoadCallback extends Callback {
	final MatchLoader loader;
	final Callback listener;
	final GameData gameData;
	final MatchHandle match;
	
	GameLoadCallback(MatchLoader loader, Callback listener, GameData gameData, MatchHandle match) {
		this.loader = loader;
		this.listener = listener;
		this.gameData = gameData;
		this.match = match;
	}
	
	@Override
	public void update(float progress) {
		// no interest in progress
	}

	public void onGamesQueried(QueryResult games) {
		// Exactly one result is required; 0 or 2 results both fail, with the count in the message.
		if (games.size() == 1) {
			// create match source
			MatchSource matchSource = match.toSource((GameHandle)games.get(0));
			
			// load using match source
			loader.loadSource(listener, gameData, matchSource);
			
		} else {
			listener.fail(new LocalizedException("There should only be one game (was " + games.size() + ")."));
		}
	}
	
	@Override
	public void fail(Exception exception) {
		listener.fail(exception);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void succeed(Object value) {
		this.onGamesQueried((QueryResult)value);
	}
}
