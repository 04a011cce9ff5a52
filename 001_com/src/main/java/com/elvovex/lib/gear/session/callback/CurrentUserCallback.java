/*
 * Swaps the session's current account for a freshly loaded one, then signals the caller; the
 * callback succeeds even when no swap happens.
 */
package com.elvovex.lib.gear.session.callback;

import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.account.Account;

class CurrentUserCallback extends ThreadSafeCallback {
	Session owner;
	VoidCallback callback;
	
	public void onUserChanged(Account user) {
		// only replace the user while logged in
		if (this.owner.currentUser != null) {
			this.owner.currentUser = user;
			// NOTE: Also update identity inside cache!
			if (this.owner.accounts != null) {
				// The cache is keyed by the account's user id, so the new Account object replaces
				// whatever instance was stored for that user.
				this.owner.accounts.put(user.getUser(), user);
			}
		}
		this.callback.succeed();
	}

	@Override
	public void onFail(Exception e) {
		this.callback.fail(e);
	}

	@Override
	public void onSucceed(Object result) {
		this.onUserChanged((Account)result);
	}
	
	CurrentUserCallback(Session owner, VoidCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}
	
}
