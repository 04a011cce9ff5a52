/*
 * Merges a loaded list of accounts into the session's account cache and appends each resulting
 * entity to a list supplied by the caller before passing that list on.
 */
package com.elvovex.lib.gear.session.callback;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.a.d.values.KeyedList;

class ListCacheCallback extends ThreadSafeCallback {
	Session owner;
	KeyedList list;
	Callback callback;
	
	public void onCachedList(KeyedList loaded) {
		// put possibly updated live entity in
		for (int i = 0; i < loaded.size(); i++) {
			Account entity = (Account)loaded.get(i);
			if (this.owner.accounts != null) {
				Account dbEntity = (Account)this.owner.accounts.get(entity.getUser());
				// make sure we keep the same instance
				if (dbEntity != null) {
					// When a cached instance exists it takes the new data and replaces the loaded
					// one in the output, so caller and cache share one object per user.
					dbEntity.copyFrom(entity);
					this.owner.accountIndex.remove(entity.getUser());
					entity = dbEntity;
				}
				this.owner.accounts.put(entity.getUser(), entity);
			}
			// Appended even when the session has no accounts cache, so the output keeps the loaded
			// list's order and count.
			this.list.add(entity);
		}
		// This is the list passed at construction, so anything it already held stays ahead of the
		// new entries.
		this.callback.succeed(this.list);
	}

	@Override
	public void onFail(Exception e) {
		this.callback.fail(e);
	}

	@Override
	public void onSucceed(Object result) {
		onCachedList((KeyedList)result);
	}
	
	ListCacheCallback(Session owner, KeyedList list, Callback callback) {
		this.owner = owner;
		this.list = list;
		this.callback = callback;
	}
	
}
