package com.elvovex.lib.gear.session.callback;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.io.base.MainThreadCallback;
import com.elvovex.lib.gear.account.GearConfig;
import com.elvovex.lib.gear.account.Profile;

/**
 * Caches a loaded profile only for members the session already caches.
 */
class StatusCallback extends MainThreadCallback {
	Session owner;
	GearConfig member;
	Callback callback;
	
	public void onStatusLoaded(Profile status) {
		if (this.owner.isCached(this.member)) {
			this.owner.profiles.put(this.member, status);
			// status must be non-null here, or this throws before the callback runs.
			this.owner.profileIndex.remove(status.getUser());
		}

		this.callback.onResult(status);
	}

	@Override
	public void doError(Exception e) {
		this.callback.onError(e);
	}

	@Override
	public void doResult(Object result) {
		onStatusLoaded((Profile)result);
	}
	
	StatusCallback(Session owner, GearConfig member, Callback callback) {
		this.owner = owner;
		this.member = member;
		this.callback = callback;
	}
	
}
