/*
 * Bridges the view's change callback to the owning EventController. The room key and Play reach
 * the owner's listener only when one is set; otherwise the change is dropped.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.gear.identity.Play;
import com.elvovex.lib.gear.room.RoomKey;

class EventControllerListener implements GameChangeHandler {

	final EventController owner;
	
	EventControllerListener(EventController owner) {
		this.owner = owner;
	}

	@Override
	public void onChange(RoomKey roomKey, Play playKey) {
		if (owner.listener != null) {
			// forward event
			owner.listener.onSelect(roomKey, playKey);
		}
	}

}
