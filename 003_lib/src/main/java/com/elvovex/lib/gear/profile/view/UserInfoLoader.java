package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.account.Link;

/**
 * Second step of loading: once the user info (link) arrives, the friend relations are loaded and
 * then the menu is built with the record/permissions pair of the first step.
 */
class UserInfoLoader extends ThreadSafeCallback {

	final LoanInfoLoader owner;
	final Pair pair;

	UserInfoLoader(LoanInfoLoader owner, Pair pair) {
		this.owner = owner;
		this.pair = pair;
	}

	@Override
	public void onSucceed(Object result) {
		new FriendStatusLoader(this.owner.owner, this.pair, (Link)result).next();
	}

	@Override
	public void onFail(Exception e) {
		Log.warn(e, "Error loading user info.");
		// same retry as for a failed first step
		this.owner.scheduleRetry();
	}

}
