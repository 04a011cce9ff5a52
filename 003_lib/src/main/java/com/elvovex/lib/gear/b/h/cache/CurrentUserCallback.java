/*
 * Receives a refreshed account for the logged-in user, swaps it into the owner's memory and user
 * cache, then completes a void callback. Failures pass straight through.
 */
package com.elvovex.lib.gear.b.h.cache;

import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.account.Account;

class CurrentUserCallback extends ThreadSafeCallback {
	final VoidCallback callback;
	final UserManager owner;

	CurrentUserCallback(UserManager owner, VoidCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	public void handleCurrent(Account current) {
		// keep updated current user in memory
		if (owner.logon != null) {
			owner.logon = current;
			
			// put in cache if possible
			if (owner.userCache != null) owner.userCache.put(current.getUser(), current);
		}
		
		// notify we are done
		callback.succeed();
	}

	@Override
	public void onFail(Exception e) {
		callback.fail(e);
	}

	@Override
	public void onSucceed(Object result) {
		handleCurrent((Account)result);
	}
}
