/*
 * Receives the result of a user count request made by UserCountLabel, updates the label only when
 * the count changed, and schedules the next request through the panel's nextUpdate: 10 seconds
 * after a success, 45 after a failure.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.boot.logging.Log;

class UserCountCallback extends ThreadSafeCallback {

	final UserCountLabel owner;
	
	UserCountCallback(UserCountLabel owner) {
		this.owner = owner;
	}

	public void updateCount(Long count) {
		if (!count.equals(owner.owner.lastCount)) {
			// update the text...
			owner.owner.lastCount = count;
			// A count of zero or less shows a dash; a count of 12 shows 12.
			owner.setText(count > 0 ? String.valueOf(count) : "-");
		}
		
		// update again in 10 seconds...
		owner.owner.nextUpdate = BootController.systemInfo.getTime() + 10 * 1000;
	}

	@Override
	public void onFail(Exception e) {
		Log.warn(e, "Error obtaining number of connected users.");
		// update again in 45 seconds...
		owner.owner.nextUpdate = BootController.systemInfo.getTime() + (10 + 35) * 1000;
	}

	@Override
	public void onSucceed(Object value) {
		updateCount((Long)value);
	}
	
}
