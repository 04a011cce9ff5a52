/*
 * Bridges the event panel's click callback to the list view's selection listener and drops clicks
 * while no listener is set.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.gear.identity.Play;
import com.elvovex.lib.gear.room.RoomKey;

class EventListForwarder implements EventClickListener {

	final EventListView owner;
	
	EventListForwarder(EventListView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onEventClicked(RoomKey event, Play play) {
		// The listener is read at click time, so a later setListener call applies to the clicks
		// that follow.
		if (owner.listener != null) {
			owner.listener.onEventSelected(event, play);
		}
	}

}
