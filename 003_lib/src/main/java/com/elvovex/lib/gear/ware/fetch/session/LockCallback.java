/*
 * Handles the reply to a lock request sent by WareSession.setCurrentWare. It stamps the reply time
 * on the session and, when the returned user is the host's account, marks the entry as pending for
 * that user and locked now.
 */
package com.elvovex.lib.gear.ware.fetch.session;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.ware.article.TranslationEntry;
import com.elvovex.lib.locale.clock.CalendarTime;

class LockCallback extends ThreadSafeCallback {

	final WareSession owner;
	final TranslationEntry ware;
	
	LockCallback(WareSession owner, TranslationEntry ware) {
		this.owner = owner;
		this.ware = ware;
	}

	/**
	 * Resetting lockTime replaces the Long.MAX_VALUE that setCurrentWare set while the request was
	 * out, which restarts its five-second wait from this reply.
	 */
	public void onLockRetrieved(UserId userId) {
		owner.lockTime = CalendarTime.currentMillis();

		// make us owner or not?
		if (owner.getSession2().getHost().getAccount() != null && owner.getSession2().getHost().getAccount().equals(userId)) {
			// set to current and user
			ware.setPendValUser(userId);
			ware.lock(CalendarTime.currentMillis());
		}
	}

	@Override
	public void onFail(Exception e) {
		// Failure also resets lockTime, so a failed request does not block later lock requests.
		Log.error(e, "Error retrieving lock.");
		owner.lockTime = CalendarTime.currentMillis();
	}

	@Override
	public void onSucceed(Object result) {
		onLockRetrieved((UserId)result);
	}

}
