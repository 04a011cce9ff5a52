/*
 * Forwards game-list refresh and selection events to the owner view's current GameListListener,
 * and ignores them while none is set.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.gear.game.GameSession;

class RoomDetailListener implements GameListViewCallback {

	final RoomDetailView owner;
	
	RoomDetailListener(RoomDetailView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onRefresh() {
		if (owner.view != null) {
			owner.view.onRefresh();
		}
	}
	
	@Override
	public void onGameSelected(GameSession game) {
		if (owner.view != null) {
			owner.view.onGameSelected(game);
		}
	}
	
}
