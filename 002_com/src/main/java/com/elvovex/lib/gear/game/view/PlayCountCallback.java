/*
 * Receives the play count for one row's Game and writes it into the games label as count over the
 * game's maximum players. On failure it logs a warning and shows "-"; progress is ignored.
 */
package com.elvovex.lib.gear.game.view;

import com.elvovex.lib.boot.schedule.ThreadSafeCallback;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.gear.game.play.match.Game;

class PlayCountCallback extends ThreadSafeCallback {

	final Game game;
	final GameEntryItem owner;
	
	PlayCountCallback(GameEntryItem owner, Game game) {
		this.owner = owner;
		this.game = game;
	}
	
	public void showCount(Long count) {
		// For example, a count of 3 with a maximum of 8 players shows "3/8".
		owner.gamesLabel.setText(count + "/" + game.getInfo().getSettings().getMaxPlayers());
	}

	@Override
	public void handleFloat(float progress) {
	}

	@Override
	public void handleError(LocalizedException error) {
		Log.warn("Error retrieving play count.", error);
		owner.gamesLabel.setText("-");
	}

	@Override
	public void handleObject(Object object) {
		// The result must be a Long; any other type throws ClassCastException.
		showCount((Long)object);
	}

}
