/*
 * Turns realm admin events into game-list events on the detail panel's bound listener: a reset
 * becomes a refresh, and a loaded session becomes a selection.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.gear.game.GameSession;

class RoomEditCallbackHandler implements RealmAdminListener {

	final RoomEditCallback owner;
	
	RoomEditCallbackHandler(RoomEditCallback owner) {
		this.owner = owner;
	}
	
	@Override
	public void onReset() {
		owner.panel.listener.onRefresh();
	}
	
	@Override
	public void onLoaded(GameSession service) {
		owner.panel.listener.onGameSelected(service);
	}
	
}
