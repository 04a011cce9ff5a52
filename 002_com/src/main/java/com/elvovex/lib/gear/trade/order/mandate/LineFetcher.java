/*
 * Completion handler run after contact settings load. If the owner has a user profile with the
 * same account id, it copies the settings into that profile, then reports done. A mismatch or a
 * null profile still counts as success, failures are forwarded unchanged, and progress is ignored.
 */
package com.elvovex.lib.gear.trade.order.mandate;

import com.elvovex.lib.boot.schedule.Completion;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.gear.account.ContactSettings;

class LineFetcher implements Completion {
	
	final UserManager owner;
	final ContactSettings line;
	final Completion callback;
	
	LineFetcher(UserManager owner, ContactSettings line, Completion callback) {
		this.owner = owner;
		this.line = line;
		this.callback = callback;
	}
	
	@Override
	public void done() {
		// update user's view settings
		if (owner.userProfile != null) {
			if (owner.userProfile.getAccountId().equals(line.getAccountId())) {
				owner.userProfile.copyFrom(line);
			}
		}

		// success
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
