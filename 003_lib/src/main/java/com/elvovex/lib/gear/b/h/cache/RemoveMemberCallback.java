package com.elvovex.lib.gear.b.h.cache;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.account.UserId;

/**
 * Removes the peer's entry locally, then reloads so callers see server state.
 */
class RemoveMemberCallback extends ThreadSafeVoidCallback {

	final DataCache owner;
	final UserId member;
	final VoidCallback callback;

	RemoveMemberCallback(DataCache owner, UserId peer, VoidCallback callback) {
		super();

		this.owner = owner;
		this.member = peer;
		this.callback = callback;
	}

	@Override
	public void onSucceed() {
		// update cache
		owner.entries.remove(member);

		// refresh to make sure cache is latest from server
		owner.loadWithCallback(callback);
	}

	@Override
	public void onFail(Exception e) {
		// mark for full refresh
		owner.lastFullLoad = Long.MIN_VALUE;

		// refresh, then report the error
		owner.loadWithCallback(new RemoveMemberErrorCallback(this, e));
	}

}
