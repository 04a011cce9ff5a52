package com.elvovex.lib.gear.game.match.view;

import com.elvovex.lib.boot.handle.StoredResource;

/**
 * Told which saved game was picked in a recent games panel.
 */
public interface RecentGamesListener {

	public void onGameSelected(StoredResource save);

}
