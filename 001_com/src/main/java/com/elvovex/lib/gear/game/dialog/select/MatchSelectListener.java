package com.elvovex.lib.gear.game.dialog.select;

import com.elvovex.lib.gear.game.GameSession;

/**
 * Told which match (the network session of a room) was picked in the game list dialog.
 */
public interface MatchSelectListener {

	public void onGameListed(GameSession match);

}
