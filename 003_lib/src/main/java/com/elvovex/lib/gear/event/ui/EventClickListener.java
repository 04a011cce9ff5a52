/*
 * Callback that receives the room key and play of a clicked event.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.gear.identity.Play;
import com.elvovex.lib.gear.room.RoomKey;

public interface EventClickListener {

	public void onEventClicked(RoomKey event, Play play);
	
	
}
