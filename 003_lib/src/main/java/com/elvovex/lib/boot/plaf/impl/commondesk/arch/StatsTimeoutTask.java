/*
 * Runs after the given delay and fails the owner's pending stats request if no stats have
 * completed it by then.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.render.task.VoidCallback;

class StatsTimeoutTask extends ScheduledWork {

	final SteamPlatform owner;

	StatsTimeoutTask(SteamPlatform owner, long delay) {
		super(delay);
		this.owner = owner;
	}

	@Override
	public void run() {
		VoidCallback callback;
		// The callback is read and cleared in one block under the owner's callback lock. This task
		// therefore fails it at most once, and does nothing if the field is already null.
		synchronized (owner.callbackLock) {
			// copy & release callback
			callback = owner.pendingStatsCallback;
			owner.pendingStatsCallback = null;
		}
		// check callback
		if (callback != null) {
			// failure due to timeout
			Log.info("Steam/onUserStatsReceived TIMEOUT (took too long, e.g when offline!)");
			callback.fail(new IoException("Steam: error receiving stats (timeout)!"));
		}
	}

}
