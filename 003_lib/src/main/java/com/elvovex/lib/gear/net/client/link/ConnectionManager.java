package com.elvovex.lib.gear.net.client.link;

import com.elvovex.lib.boot.render.task.Callback;

/**
 * Connection to the game server that a user count panel polls.
 */
public interface ConnectionManager {

	/**
	 * Asks the server how many users are connected; the callback receives the count as a Long.
	 */
	void requestUserCount(Callback callback);
}
