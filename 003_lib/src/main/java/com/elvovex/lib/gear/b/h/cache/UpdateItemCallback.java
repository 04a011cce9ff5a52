/*
 * On success, copies an updated link into the instance held in registry when the keys match, and
 * into the team cache entry for that key. It then notifies the caller. Failures pass straight
 * through.
 */
package com.elvovex.lib.gear.b.h.cache;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.account.Link;

class UpdateItemCallback extends ThreadSafeVoidCallback {

	final UserManager cache;
	final Link item;
	final VoidCallback callback;

	UpdateItemCallback(UserManager cache, Link item, VoidCallback callback) {
		super();
		this.cache = cache;
		this.item = item;
		this.callback = callback;
	}

	@Override
	public void onSucceed() {
		// copy updated data into displayed instance
		if ((cache.registry != null) && (cache.registry.getKey().equals(item.getKey()))) {
			cache.registry.copyFrom(item);
		}

		// update cache
		if (cache.userCacheByTeam.containsKey(item.getKey())) {
			// Reached only for keys already cached; an uncached key is not added.
			Link cachedValue = (Link)cache.userCacheByTeam.get(item.getKey());
			cachedValue.copyFrom(item);
		}

		// succeed
		callback.succeed();
	}

	@Override
	public void onFail(Exception e) {
		// don't worry, just return error
		callback.fail(e);
	}

}
