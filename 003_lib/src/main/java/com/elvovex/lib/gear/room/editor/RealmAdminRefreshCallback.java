/*
 * After the create dialog reports a room, it shows that room in the panel's renderer. It then
 * reports a reset through the panel callback.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.gear.room.RoomInfo;

class RealmAdminRefreshCallback implements RoomCreatedListener {

	final RealmAdminMenuListener menu;

	RealmAdminRefreshCallback(RealmAdminMenuListener menu) {
		this.menu = menu;
	}
	
	@Override
	public void onRoomCreated(RoomInfo realm) {
		menu.admin.refresher.setGame(realm);
		menu.admin.callback.onReset();
	}
}
