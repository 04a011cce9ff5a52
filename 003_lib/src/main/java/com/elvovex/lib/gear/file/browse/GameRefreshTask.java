/*
 * Completion hook that records the room in the owner's recentGames with the current time, but only
 * when the task's user is the current account, and then reports success; failures are just
 * forwarded. key, owner and listener must be set before it completes.
 */
package com.elvovex.lib.gear.file.browse;

import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.room.RoomEntry;
import com.elvovex.lib.gear.room.RoomKey;

class GameRefreshTask extends VoidCallback {

	UserId key;
	RoomKey gameId;
	VoidCallback listener;
	RoomGames owner;

	@Override
	public void succeed() {
		// save in cache...
		if (this.key.equals(owner.getAccount())) {
			owner.recentGames.put(this.gameId, RoomEntry.create(this.gameId, this.key, CalendarTime.currentTime()));
		}
		listener.succeed();
	}

	@Override
	public void fail(Exception exception) {
		listener.fail(exception);
	}
	
}
