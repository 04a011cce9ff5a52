/*
 * View callbacks that either request a reload or report the chosen game.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.gear.game.GameSession;

public interface GameListViewCallback {

	public void onRefresh();

	public void onGameSelected(GameSession gameSession);
	
}
