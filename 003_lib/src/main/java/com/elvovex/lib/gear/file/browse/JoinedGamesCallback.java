/*
 * Completes a fetch of the current account's joined games: stores the set as the owner's
 * joinedList, stamps lastFetch with the finish time and hands the set to the listener.
 */
package com.elvovex.lib.gear.file.browse;

import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.room.join.RoomSet;

class JoinedGamesCallback extends ThreadSafeCallback {

	final RoomGames owner;
	final Callback listener;
	
	JoinedGamesCallback(RoomGames owner, Callback listener) {
		this.owner = owner;
		this.listener = listener;
	}

	public void onJoined(RoomSet roomSet) {
		this.owner.joinedList = roomSet;
		// If refreshKey or resetFetchTime set MIN_VALUE while the request was out, that value is
		// kept, so the next poll fetches again at once instead of treating this result as fresh.
		if (this.owner.lastFetch != Long.MIN_VALUE) {
			this.owner.lastFetch = CalendarTime.nowMillis();
		}
		this.listener.succeed(roomSet);
	}

	@Override
	public void onFail(Exception exception) {
		this.listener.fail(exception);
	}

	@Override
	public void onSucceed(Object result) {
		this.onJoined((RoomSet)result);
	}
	
}
