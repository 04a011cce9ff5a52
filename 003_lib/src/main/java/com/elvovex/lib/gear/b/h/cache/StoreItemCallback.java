/*
 * Writes a stored account into the UserManager's user cache on success and passes either outcome
 * on to the caller's callback.
 */
package com.elvovex.lib.gear.b.h.cache;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.account.Account;

class StoreItemCallback extends ThreadSafeVoidCallback {

	final UserManager cache;
	final Account item;
	final VoidCallback callback;

	StoreItemCallback(UserManager cache, Account item, VoidCallback callback) {
		super();
		this.cache = cache;
		this.item = item;
		this.callback = callback;
	}

	@Override
	public void onSucceed() {
		// update cache
		Account cachedValue = (Account)cache.userCache.get(item.getUser());
		// An existing cached instance is updated in place with copyFrom, so anyone holding it sees
		// the new data; otherwise the stored item itself becomes the cached value.
		if (cachedValue == null) {
			cachedValue = item;
		} else {
			cachedValue.copyFrom(item);
		}
		cache.userCache.put(cachedValue.getUser(), cachedValue);

		// succeed
		callback.succeed();
	}

	@Override
	public void onFail(Exception e) {
		// don't worry, return the error
		callback.fail(e);
	}

}
