/*
 * After the delay, stores a new start time under the owner's lock and requests the server time
 * again, so the next round trip is measured from this request.
 */
package com.elvovex.lib.gear.match;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.ScheduledWork;

class TimeSyncDelay extends ScheduledWork {
	final Callback callback;
	final TimeSyncCallback owner;

	TimeSyncDelay(TimeSyncCallback owner, long delay, Callback callback) {
		super(delay);
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void run() {
		long startTime = BootController.systemInfo.getTime();
		synchronized (owner.lock) {
			owner.startTime[0] = startTime;
		}
		// try again
		owner.loader.getSession().getContext().requestTime(callback);
	}
}
