/*
 * Handles an account update delivered on the main thread: it merges the new data into the
 * session's cached account so existing references stay current, then hands the result, or an
 * error, to every listener registered under the GearConfig key. The listener list is fetched under
 * owner.lock, but the listeners are called after the lock is released.
 */
package com.elvovex.lib.gear.session.callback;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.io.base.MainThreadCallback;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.GearConfig;
import com.elvovex.lib.util.List2;

class EntityUpdateCallback extends MainThreadCallback {
	Session owner;
	GearConfig member;
	
	public void onEntityUpdated(Account entity) {
		// update list
		if ((entity != null) && (this.owner.accounts != null)) {
			Account dbEntity = (Account)this.owner.accounts.get(entity.getUser());
			if (dbEntity != null) {
				// Copying into the cached instance keeps every holder of that object current; the
				// user's accountIndex entry is dropped, and listeners receive the cached instance
				// instead of the incoming one.
				dbEntity.copyFrom(entity);
				this.owner.accountIndex.remove(entity.getUser());
				entity = dbEntity;
			}
			// With no cached entry, the incoming entity itself becomes the cached one.
			this.owner.accounts.put(entity.getUser(), entity);
		}
		
		// obtain callback holders
		List2 callbackHolders = null; 
		synchronized (this.owner.lock) {
			callbackHolders = (List2)this.owner.listeners.get(this.member);
		}
		
		// inform all listeners of the news!
		if (callbackHolders != null) {
			for (int i = 0; i < callbackHolders.size(); i++) {
				Callback callback = (Callback)callbackHolders.get(i);
				// A null result is still passed to each listener, since only the cache step checks
				// for null.
				callback.onResult(entity);
			}
		}
	}

	@Override
	public void doError(Exception e) {
		// obtain callback holders
		List2 callbackHolders = null; 
		synchronized (this.owner.lock) {
			callbackHolders = (List2)this.owner.listeners.get(this.member);
		}
		
		// inform all listeners of the error!
		if (callbackHolders != null) {
			for (int i = 0; i < callbackHolders.size(); i++) {
				Callback callback = (Callback)callbackHolders.get(i);
				callback.onError(e);
			}
		}
	}

	@Override
	public void doResult(Object result) {
		onEntityUpdated((Account)result);
	}
	
	EntityUpdateCallback(Session owner, GearConfig member) {
		this.owner = owner;
		this.member = member;
	}
	
}
