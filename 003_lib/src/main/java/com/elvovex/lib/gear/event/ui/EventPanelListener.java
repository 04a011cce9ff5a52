/*
 * Passes selections from the open games view to the owning panel's click listener, reading it at
 * selection time; a listener must be set first.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.gear.identity.Play;
import com.elvovex.lib.gear.room.RoomKey;

class EventPanelListener implements GameSelectionListener {

	final EventPanel2 owner;
	
	EventPanelListener(EventPanel2 owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSelect(RoomKey event, Play play) {
		owner.listener.onEventClicked(event, play);
	}

}
