/*
 * Follows a preceding step with refreshAll, forwarding the sync flag. Progress is split evenly:
 * this step's updates are multiplied by 0.5, and the refresh reports through a ScaledCallback of
 * factor 0.5.
 */
package com.elvovex.lib.gear.b.h.cache;

import com.elvovex.lib.boot.render.task.ScaledCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;

class SyncRetryCallback extends VoidCallback {
	final UserManager owner;
	final VoidCallback callback;
	final boolean sync;

	SyncRetryCallback(UserManager owner, VoidCallback callback, boolean sync) {
		this.owner = owner;
		this.callback = callback;
		this.sync = sync;
	}

	@Override
	public void update(float progress) {
		// this step has 50% allotted
		callback.update(0.5f * progress);
	}

	@Override
	public void succeed() {
		owner.refreshAll(new ScaledCallback(callback, 0.5f), sync, true);		
	}

	@Override
	public void fail(Exception e) {
		callback.fail(e);
	}
}
