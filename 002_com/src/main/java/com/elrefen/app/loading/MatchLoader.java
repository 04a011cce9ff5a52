/*
 * Loads a game from either a match handle or a match source, whichever constructor set. run builds
 * the board for the ware of that handle or source, then MatchLoadCallback picks loadMatch or
 * loadSource; both paths end with the caller's callback receiving an engine or an error.
 */
package com.elrefen.app.loading;

import com.elrefen.app.core.AppLocator;
import com.elrefen.app.ai.runner.RunnerEngineBase;
import com.elrefen.app.core.model.GameData;
import com.elrefen.app.config.BoardFactory;
import com.elrefen.app.tutorial.MainScreen;
import com.elrefen.app.core.service.setup.SessionCache;
import com.elvovex.lib.boot.core.task.schedule.Callback;
import com.elvovex.lib.gear.play.game.match.MatchHandle;
import com.elvovex.lib.gear.play.game.match.MatchSource;
import com.elvovex.lib.gear.ware.item.Ware;

public class MatchLoader extends RunnerEngineBase {

	MatchSource matchSource;
	MatchHandle match;

	public MatchLoader(MatchSource matchSource) {
		super();
		this.matchSource = matchSource;
	}
	
	public MatchLoader(MatchHandle match) {
		super();
		// Rejects a handle whose game settings are not valid before storing it.
		if (!match.getData().getGame().getSettings().isValid()) throw new RuntimeException("Coding error: we need to pass in a match!");
		this.match = match;
	}

	@Override
	public void run(Callback callback) {
		// find base board
		Ware ware;
		// The match handle takes precedence; matchSource is read only when no handle was given.
		if (match != null) {
			ware = match.getData().getWareRef().getWare();
		} else {
			ware = matchSource.getGame().getData().getWareRef().getWare();
		}

		// board factory
		BoardFactory.create(new MatchLoadCallback(this, callback), ((MainScreen) AppLocator.getInstance().getScreen()).sessionFor(ware));
	}
	
	void loadMatch(final Callback callback, final GameData game, MatchHandle match) {
		// Requests the full range, from 0 up to Long.MAX_VALUE.
		match.load(new GameLoadCallback(this, callback, game, match), 0, Long.MAX_VALUE);
	}

	void loadSource(final Callback callback, final GameData game, final MatchSource source) {
		// now load the cache
		SessionCache.load(new SessionCallback(this, callback), game, source);
	}

}
