/*
 * Runs a full refresh after a preceding step. That step's progress is halved, and the refresh
 * reports through a ScaledCallback of factor 0.5, with the sync flag passed on to refreshAll.
 */
package com.elvovex.lib.gear.b.h.cache;

import com.elvovex.lib.boot.render.task.ScaledCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;

class SyncProgressCallback extends VoidCallback {
	final UserManager owner;
	final VoidCallback callback;
	final boolean sync;

	SyncProgressCallback(UserManager owner, VoidCallback callback, boolean sync) {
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
