package com.elvovex.lib.gear.b.h.cache;

import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.account.AccountContact;

/**
 * Unlike the other callbacks this is a plain VoidCallback, so succeed and fail run on the calling
 * thread.
 */
class UpdateListCallback extends VoidCallback {

	final UserManager cache;
	final AccountContact group;
	final VoidCallback callback;  // for custom callback

	UpdateListCallback(UserManager cache, AccountContact group, VoidCallback callback) {
		super();
		this.cache = cache;
		this.group = group;
		this.callback = callback;
	}

	@Override
	public void succeed() {
		// copy updated data into displayed instance
		if ((cache.preferences != null) && (cache.preferences.getProfile().equals(group.getProfile()))) {
			cache.preferences.copyFrom(group);
		}

		// notify callback
		callback.succeed();
	}

	@Override
	public void fail(Exception e) {
		// don't worry, just return error
		callback.fail(e);
	}

}
