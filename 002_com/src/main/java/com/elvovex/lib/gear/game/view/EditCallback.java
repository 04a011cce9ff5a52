/*
 * Relays a finished edit join to the owning GameEntryItem's listener, either as a plain refresh or
 * as a refresh carrying the joined Game.
 */
package com.elvovex.lib.gear.game.view;

import com.elvovex.lib.gear.game.play.match.Game;

class EditCallback implements JoinCallback {

	final EditAction action;
	
	EditCallback(EditAction action) {
		this.action = action;
	}
	
	@Override
	public void onSuccess() {
		action.owner.listener.onRefresh();
	}

	@Override
	public void onSuccess(Game game) {
		action.owner.listener.onRefresh(game);
	}

}
