/*
 * Receives a loaded profile status for one member, stores it in the session's profiles map only
 * when that member is cached, and passes the status to the caller either way.
 */
package com.elvovex.lib.gear.session.callback;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.identity.Profile;

class StatusCallback extends ThreadSafeCallback {
	Session owner;
	UserId member;
	Callback callback;
	
	public void onStatusLoaded(Profile status) {
		if (this.owner.isCached(this.member)) {
			this.owner.profiles.put(this.member, status);
			// The index entry is keyed by the status owner, not by member, and is dropped after
			// the profile is stored.
			this.owner.profileIndex.remove(status.getOwner());
		}

		this.callback.succeed(status);
	}

	@Override
	public void onFail(Exception e) {
		this.callback.fail(e);
	}

	@Override
	public void onSucceed(Object result) {
		onStatusLoaded((Profile)result);
	}
	
	StatusCallback(Session owner, UserId member, Callback callback) {
		this.owner = owner;
		this.member = member;
		this.callback = callback;
	}
	
}
