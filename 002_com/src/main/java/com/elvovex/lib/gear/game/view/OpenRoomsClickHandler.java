/*
 * Turns a click on list row i into a room selection by passing the owner's i-th stored room to its
 * callback, so both lists must stay in step.
 */
package com.elvovex.lib.gear.game.view;

import com.elvovex.lib.base.ui.screen.element.list.SelectListHandler;
import com.elvovex.lib.gear.room.RoomInfo;

class OpenRoomsClickHandler extends SelectListHandler {

	final OpenRoomsList owner;
	
	OpenRoomsClickHandler(OpenRoomsList owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSelect(int i) {
		owner.callback.onRoomSelected((RoomInfo) owner.rooms.get(i));
	}
	
}
