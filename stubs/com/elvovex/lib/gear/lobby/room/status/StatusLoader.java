package com.elvovex.lib.gear.lobby.room.status;

import com.elvovex.lib.boot.render.task.Callback;

/**
 * STAND-IN for the game servers' status service (not in this tree), which answers the room list
 * (a RoomList) of the status page at the given address. No such service answers here: every load
 * fails.
 */
public final class StatusLoader {

	private StatusLoader() {
	}

	public static void load(Callback callback, String url) {
		callback.fail(new UnsupportedOperationException("Server status not available (stand-in client): " + url));
	}

}
