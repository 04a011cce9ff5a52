/*
 * Receives a single account load for one row's user. It stores the pair in the shared row cache
 * under the requested id and clears that id's pending mark.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.account.UserId;

class UserLoadCallback extends ThreadSafeCallback {

	final UserId user;
	final UserListRefreshTask owner;
	
	UserLoadCallback(UserListRefreshTask owner, UserId user) {
		this.owner = owner;
		this.user = user;
	}

	public void onLoaded(Pair entry) {
		//update cache and invalidate those which are pending...
		owner.owner.rowCache.put(user, entry);
		owner.owner.pendingUsers.remove(user);
	}

	@Override
	public void onFail(Exception e) {
		Log.error(e, "Error loading user data.");
		// With the mark cleared and no entry cached, the refresh task requests this id again on
		// its next pass.
		owner.owner.pendingUsers.remove(user);
	}
	
	@Override
	public void onSucceed(Object data) {
		onLoaded((Pair)data);
	}
	
}
