package com.elvovex.lib.gear.b.h.cache;

import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.account.Account;

/**
 * Merges each loaded record into the user cache and appends them to the given list in page order.
 */
class EntityListCallback extends ThreadSafeCallback {
	final KeyedList list;
	final Callback callback;
	final UserManager owner;

	EntityListCallback(UserManager owner, KeyedList list, Callback callback) {
		this.owner = owner;
		this.list = list;
		this.callback = callback;
	}

	@SuppressWarnings("unchecked")
	public void handleEntityList(KeyedList results) {
		// add to result in entity paging order
		for (int k=0; k < results.size(); k++) {
			// A null element would fail at getId when the cache is on; results are assumed to hold
			// no nulls.
			Account entity = (Account)results.get(k);
			
			// add or update to cache
			if (owner.userCache != null) {
				Account cached = (Account)owner.userCache.get(entity.getUser());
				if (cached != null) {
					// Copying into the cached instance keeps a single shared object per id.
					cached.copyFrom(entity);
					
					// invalidate the dependent cache entry
					owner.clanCache.remove(entity.getUser());
					
					// keep the cached instance
					entity = cached;
				}
				
				// (re)place in cache
				owner.userCache.put(entity.getUser(), entity);
			}
			
			// add to list
			list.add(entity);
		}
		
		// notify
		callback.succeed(list);
	}

	@Override
	public void onFail(Exception e) {
		callback.fail(e);
	}

	@Override
	public void onSucceed(Object result) {
		handleEntityList((KeyedList)result);
	}
}
