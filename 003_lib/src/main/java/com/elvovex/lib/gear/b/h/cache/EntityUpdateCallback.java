package com.elvovex.lib.gear.b.h.cache;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;

/**
 * Resolves one record load: merges it into the user cache, then releases every waiter queued for
 * this id.
 */
class EntityUpdateCallback extends ThreadSafeCallback {
	final UserId id;
	final UserManager owner;

	EntityUpdateCallback(UserManager owner, UserId id) {
		this.owner = owner;
		this.id = id;
	}

	public void handleEntity(Account entity) {
		// add or update to cache
		if (entity != null && owner.userCache != null) {
			// An existing cached instance is updated in place, so holders of the old reference see
			// the new data.
			Account cached = (Account)owner.userCache.get(entity.getUser());
			if (cached != null) {
				cached.copyFrom(entity);
				
				// invalidate the dependent cache entry
				owner.clanCache.remove(entity.getUser());
				
				// keep the cached instance
				entity = cached;
			}
			
			// (re)place in cache
			owner.userCache.put(entity.getUser(), entity);
		}
		
		// remove from waiters
		ObjectList waitingList;
		// The waiter list is removed under the lock so a new request for this id starts a fresh
		// fetch rather than joining a finished one.
		synchronized (owner.pendingLock) {
			waitingList = (ObjectList)owner.pendingCallbacks.remove(id);
		}
		
		// notify all previous waiters (if any)
		if (waitingList != null) {
			for (int k=0; k < waitingList.size(); k++) {
				((Callback)waitingList.get(k)).succeed(entity);
			}
		}
	}

	@Override
	public void onFail(Exception e) {
		// remove from waiters
		ObjectList waitingList;
		// On failure the waiters are released too, or they would wait forever.
		synchronized (owner.pendingLock) {
			waitingList = (ObjectList)owner.pendingCallbacks.remove(id);
		}
		
		// notify all previous waiters (if any)
		if (waitingList != null) {
			for (int k=0; k < waitingList.size(); k++) {
				((Callback)waitingList.get(k)).fail(e);
			}
		}
	}

	@Override
	public void onSucceed(Object result) {
		handleEntity((Account)result);
	}
}
