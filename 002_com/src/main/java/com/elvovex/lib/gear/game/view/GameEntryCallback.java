/*
 * Callback a game row uses to ask its host for a refresh, optionally with the Game to act on.
 */
package com.elvovex.lib.gear.game.view;

import com.elvovex.lib.gear.game.play.match.Game;

public interface GameEntryCallback {
	
	void onRefresh();
	void onRefresh(Game game);
	
}
