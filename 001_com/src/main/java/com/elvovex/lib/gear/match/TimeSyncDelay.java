package com.elvovex.lib.gear.match;

import com.elvovex.lib.boot.io.BootSettings;
import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.io.base.DelayedAction;

/**
 * Resets the start time before redispatching so the next round trip is measured from this attempt.
 */
class TimeSyncDelay extends DelayedAction {
	final Callback callback;
	final TimeSyncCallback owner;

	TimeSyncDelay(TimeSyncCallback owner, long delay, Callback callback) {
		super(delay);
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void run() {
		long startTime = BootSettings.AppContext.time();
		synchronized (owner.lock) {
			owner.startTime[0] = startTime;
		}
		// try again
		owner.loader.getSession().dispatchAction(callback);
	}
}
