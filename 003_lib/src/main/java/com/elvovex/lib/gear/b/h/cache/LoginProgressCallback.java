/*
 * Splits progress into two halves. The login step's updates are halved, and on success a full
 * refresh runs, reporting through a ScaledCallback with factor 0.5.
 */
package com.elvovex.lib.gear.b.h.cache;

import com.elvovex.lib.boot.render.task.ScaledCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;

class LoginProgressCallback extends VoidCallback {
	final VoidCallback callback;
	final UserManager owner;

	LoginProgressCallback(UserManager owner, VoidCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	/**
	 * Login progress of 0.6 reaches the caller as 0.3.
	 */
	@Override
	public void update(float progress) {
		// login has 50% allotted
		callback.update(0.5f * progress);
	}

	@Override
	public void succeed() {
		owner.refreshAll(new ScaledCallback(callback, 0.5f), true, true);		
	}

	@Override
	public void fail(Exception e) {
		callback.fail(e);
	}
}
