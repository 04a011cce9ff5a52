/*
 * Listener that a GameEntryView's owner registers to hear refresh requests, optionally carrying
 * the Game to act on.
 */
package com.elvovex.lib.gear.game.view;

import com.elvovex.lib.gear.game.play.match.Game;

public interface GameEntryListener {
	
	void onRefresh();
	void onRefresh(Game game);
	
}
