/*
 * Callback that receives a loaded account profile. It stores the profile in the owner's settings
 * cache under the object id only when the owner reports membership for that id, then passes the
 * profile to the wrapped callback. Errors are forwarded, and progress values are ignored.
 */
package com.elvovex.lib.gear.trade.order.mandate;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.ThreadSafeCallback;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.gear.account.AccountProfile;
import com.elvovex.lib.gear.account.ObjectId;

class ItemUpdater extends ThreadSafeCallback {

	final UserManager owner;
	final ObjectId item;
	final Callback callback;
	
	ItemUpdater(UserManager owner, ObjectId item, Callback callback) {
		this.owner = owner;
		this.item = item;
		this.callback = callback;
	}
	
	public void update(AccountProfile profile) {
		// update the cached profile if the item is tracked
		if (owner.hasMembership(item)) {
			owner.settingsCache.put(item, profile);
		}
		
		// The profile is forwarded whether or not it was cached.
		callback.accept(profile);
	}

	@Override
	public void handleObject(Object object) {
		update((AccountProfile) object);
	}

	@Override
	public void handleError(LocalizedException error) {
		callback.accept(error);
	}

	@Override
	public void handleFloat(float value) {
		// nothing to do
	}
	
}
