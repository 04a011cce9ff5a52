/*
 * Completion handler run after an account profile finishes loading. On success it copies the
 * loaded profile into the owner's current user settings and into any cached profile stored under
 * the same account id, then reports done to the wrapped callback. On failure it passes the error
 * on unchanged, and progress reports are dropped.
 */
package com.elvovex.lib.gear.trade.order.mandate;

import com.elvovex.lib.boot.schedule.Completion;
import com.elvovex.lib.boot.schedule.ThreadSafeCompletion;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.gear.account.AccountProfile;

class DetailFetcher extends ThreadSafeCompletion {

	final UserManager owner;
	final AccountProfile item;
	final Completion callback;

	DetailFetcher(UserManager owner, AccountProfile item, Completion callback) {
		this.owner = owner;
		this.item = item;
		this.callback = callback;
	}
	
	@Override
	public void onProgress(float amount) {
		// nothing to dispatch
	}

	@Override
	public void onDone() {
		// update corresponding user account
		if (owner.userSettings != null) {
			// Only the settings for the same account are overwritten; when the ids differ, the
			// current settings stay as they were.
			if (owner.userSettings.getAccountId().equals(item.getAccountId())) {
				owner.userSettings.copyFrom(item);
			}
		}
		
		// update cache
		if (owner.settingsCache.contains(item.getAccountId())) {
			AccountProfile cachedItem = (AccountProfile) owner.settingsCache.get(item.getAccountId());
			// The cached object is updated in place, so anything already holding that cached
			// reference sees the new values.
			cachedItem.copyFrom(item);
		}
		
		callback.done();
	}

	@Override
	public void onFail(LocalizedException error) {
		callback.fail(error);
	}
	
}
