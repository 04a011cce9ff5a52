/*
 * A timed action that starts the speed request again after an earlier attempt failed.
 */
package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.boot.io.base.DelayedAction;

class SpeedTestRetryTask extends DelayedAction {

	final SpeedTestCallback owner;
	final Download download;
	
	SpeedTestRetryTask(SpeedTestCallback owner, long millis, Download download) {
		super(millis);
		this.owner = owner;
		this.download = download;
	}

	@Override
	public void run() {
		// retry speed logic...
		new SpeedTestCallback(owner.manager, download);
	}
}
