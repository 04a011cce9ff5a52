/*
 * Used by sendJoined when its copy is stale: copies the freshly fetched joined set into the
 * caller's RoomSet (held in the field named listener) and then signals the void callback; on
 * failure the target set is not refreshed.
 */
package com.elvovex.lib.gear.file.browse;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.room.join.RoomSet;

class JoinedGamesForwarder extends Callback {

	final RoomGames owner;
	final RoomSet listener;
	final VoidCallback callback;
	
	JoinedGamesForwarder(RoomGames owner, RoomSet listener, VoidCallback callback) {
		this.owner = owner;
		this.listener = listener;
		this.callback = callback;
	}

	public void onJoined(RoomSet roomSet) {
		listener.refresh(roomSet);
		callback.succeed();
	}

	@Override
	public void fail(Exception exception) {
		callback.fail(exception);
	}

	@Override
	public void succeed(Object result) {
		this.onJoined((RoomSet)result);
	}
	
}
