/*
 * Callback for the background poll started by pollJoined: on success and on failure alike it
 * replaces the MAX_VALUE waiting marker with the current time, and it logs failures.
 */
package com.elvovex.lib.gear.file.browse;

import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.room.join.RoomSet;

/**
 * Sets the refresh time.
 */
class JoinedTimeUpdater extends ThreadSafeCallback {

	final RoomGames owner;
	
	JoinedTimeUpdater(RoomGames owner) {
		this.owner = owner;
	}

	public void onJoined(RoomSet set) {
		if (this.owner.lastFetch != Long.MIN_VALUE) {
			this.owner.lastFetch = CalendarTime.nowMillis();
		}
	}
	
	@Override
	public void onFail(Exception exception) {
		Log.error(exception, "Error loading latest JOINED games list.");
		// Without this reset a failed poll would leave MAX_VALUE, and pollJoined would never start
		// another fetch.
		if (this.owner.lastFetch != Long.MIN_VALUE) {
			this.owner.lastFetch = CalendarTime.nowMillis();
		}
	}

	@Override
	public void onSucceed(Object result) {
		this.onJoined((RoomSet)result);
	}
	
}
