/*
 * Completion handler that merges an Account into the owner's user cache once loading is done. An
 * existing cached entry for the same id takes the record's fields, or the record itself is used.
 * The result is stored back under its account id, then done is reported.
 */
package com.elvovex.lib.gear.trade.order.mandate;

import com.elvovex.lib.boot.schedule.Completion;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.gear.account.Account;

class RecordMerger implements Completion {
	
	final UserManager owner;
	final Account record;
	final Completion callback;

	RecordMerger(UserManager owner, Account record, Completion callback) {
		this.owner = owner;
		this.record = record;
		this.callback = callback;
	}
	
	@Override
	public void done() {
		// get or update
		Account account = (Account) owner.userCache.get(record.getAccountId());
		// For example, if the cache has nothing for the id, the record object itself is cached.
		// Otherwise the existing object is kept and updated.
		if (account == null) {
			account = record;
		} else {
			account.copyFrom(record);
		}
		
		// save into cache
		owner.userCache.put(account.getAccountId(), account);
		
		callback.done();
	}

	@Override
	public void fail(LocalizedException error) {
		callback.fail(error);
	}

	@Override
	public void progress(float value) {
		// nothing to do
	}

}
