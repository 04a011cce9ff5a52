/*
 * Passes refresh requests from a row up to the GameEntryView's current listener and drops them
 * while none is set; the listener is read on each call, so it may be set after construction.
 */
package com.elvovex.lib.gear.game.view;

import com.elvovex.lib.gear.game.play.match.Game;

class GameEntryForwarder implements GameEntryCallback {

	final GameEntryView owner;
	
	GameEntryForwarder(GameEntryView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onRefresh() {
		if (owner.listener != null) owner.listener.onRefresh();
	}

	@Override
	public void onRefresh(Game game) {
		if (owner.listener != null) owner.listener.onRefresh(game);
	}

}
