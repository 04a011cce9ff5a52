package com.elvovex.lib.gear.b.h.cache;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;

/**
 * Keeps the online user count and decides when to ask for it next.
 */
class OnlineCountCallback extends ThreadSafeCallback {
	final UserManager owner;

	OnlineCountCallback(UserManager owner) {
		this.owner = owner;
	}

	public void handleCount(Long count) {
		// the number of users currently ONLINE logged in
		if (!owner.isLoggedIn()) count++; // add current user if not online yet
		synchronized (owner.timeLock) {
			// The count is kept in lastRefreshTime; the next refresh is after 30 s on success.
			owner.lastRefreshTime = count;
			owner.nextRefreshTime = BootController.systemInfo.getTime() + 30000L;
		}
	}

	@Override
	public void onFail(Exception e) {
		// wait longer before trying again
		Log.error(e, "Error obtaining ONLINE count via chat.");
		synchronized (owner.timeLock) {
			// After a failure the next try waits 90 s instead of 30 s, and the old count is kept.
			owner.nextRefreshTime = BootController.systemInfo.getTime() + 90000L;
		}
	}

	@Override
	public void onSucceed(Object result) {
		handleCount((Long)result);
	}
}
