/*
 * On selection, closes the panel's event list button and shows the event's play URI through the
 * session state; the session comes from the panel's resolve call, so that call must come first.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.gear.identity.Play;
import com.elvovex.lib.gear.room.RoomKey;

class OfficialEventsListener implements EventSelectionListener2 {

	final OfficialEventsPanel owner;
	
	OfficialEventsListener(OfficialEventsPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onEventSelected(RoomKey event, Play play) {
		owner.eventList.close(); // simulate un-click
		String uri = Play.toUri(event, play);
		owner.display.getState().showStatus(uri);
	}

}
