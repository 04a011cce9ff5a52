/*
 * Callback that receives the room key and play of a selected event.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.gear.identity.Play;
import com.elvovex.lib.gear.room.RoomKey;

public interface EventSelectionListener2 {

	public void onEventSelected(RoomKey event, Play play);
	
}
