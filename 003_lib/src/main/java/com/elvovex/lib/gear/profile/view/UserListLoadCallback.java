/*
 * Receives the result of the bulk fetch that the list refresh task starts for one list owner. It
 * fills the shared row cache and clears the pending marks.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;

/**
 * Bulk load result; stores each entry keyed by its Account's getKey5 and clears the pending marks.
 */
class UserListLoadCallback extends ThreadSafeCallback {

	final UserId user;
	final UserId[] users;
	final UserListRefreshTask owner;

	UserListLoadCallback(UserListRefreshTask owner, UserId user, UserId[] users) {
		this.owner = owner;
		this.user = user;
		this.users = users;
	}

	public void onLoaded(Pair[] entries) {
		//update cache and invalidate those which are pending...
		for (int i = 0; i < entries.length; i++) {
			// The key comes from the returned Account's getUser, not from the requested id array.
			owner.owner.rowCache.put(((Account)entries[i].getFirst()).getUser(), entries[i]);
			owner.owner.pendingUsers.remove(((Account)entries[i].getFirst()).getUser());
		}
		// Every requested id leaves the pending set even if no entry came back for it, so the
		// refresh task can request it singly on a later pass.
		for (int i = 0; i < users.length; i++) {
			owner.owner.pendingUsers.remove(users[i]);
		}
		// TRUE replaces the FALSE stored when the fetch began. Either value stops the bulk fetch
		// from restarting for this owner.
		owner.owner.loadedFlags.put(user, Boolean.TRUE);
	}

	@Override
	public void onFail(Exception e) {
		Log.error(e, "Error loading user-list data.");
		// On failure the flag stays FALSE, so no new bulk fetch follows. The freed ids fall back
		// to single loads.
		for (int i = 0; i < users.length; i++) {
			owner.owner.pendingUsers.remove(users[i]);
		}
	}

	@Override
	public void onSucceed(Object data) {
		onLoaded((Pair[])data);
	}

}
