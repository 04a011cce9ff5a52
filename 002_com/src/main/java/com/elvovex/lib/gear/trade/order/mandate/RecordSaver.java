/*
 * Callback that receives an Account. It replaces the owner's current user with it only when a
 * current user already exists, and in that case also stores it in the user cache when a cache
 * exists. Done is reported every time, and errors become failures.
 */
package com.elvovex.lib.gear.trade.order.mandate;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Completion;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.gear.account.Account;

class RecordSaver implements Callback {
	
	final UserManager owner;
	final Completion callback;

	RecordSaver(UserManager owner, Completion callback) {
		this.owner = owner;
		this.callback = callback;
	}
	
	public void saveRecord(Account record) {
		// update corresponding user account
		if (owner.user != null) {
			owner.user = record;
			if (owner.userCache != null) {
				owner.userCache.put(record.getAccountId(), record);
			}
		}
		
		callback.done();
	}

	@Override
	public void accept(Object value) {
		saveRecord((Account) value);
	}

	@Override
	public void accept(LocalizedException error) {
		callback.fail(error);
	}

	@Override
	public void accept(float value) {
		// nothing to do
	}
	
}
