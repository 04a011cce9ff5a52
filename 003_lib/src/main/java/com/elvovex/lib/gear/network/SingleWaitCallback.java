/*
 * Finishes the single fetch started by CachedNetwork.request. It caches the value, then removes
 * that key's waiting list under the owner's lock and notifies every callback queued there, so
 * concurrent requests for one key share a single delegate call.
 */
package com.elvovex.lib.gear.network;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.keys.Permissions;

class SingleWaitCallback extends Callback {

	final UserId key;
	final CachedNetwork owner;
	
	SingleWaitCallback(CachedNetwork owner, UserId key) {
		this.owner = owner;
		this.key = key;
	}
	
	public void complete(Permissions value) {
		owner.cache.put(key, value);
		ObjectList list = null;
		// Removing the list under the lock means a request arriving afterwards finds no list and
		// uses the cache or starts a new fetch; the callbacks then run outside the lock.
		synchronized(owner.lock) {
			list = (ObjectList)owner.waiters.remove(key);
		}
		// finally deliver to all waiters...
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				((Callback)list.get(i)).succeed(value);
			}
		}					
	}
	
	@Override
	public void fail(Exception t) {
		// Failures are not cached, so the next request for this key fetches again.
		ObjectList list = null;
		synchronized(owner.lock) {
			list = (ObjectList)owner.waiters.remove(key);
		}
		// deliver to all waiters...
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				((Callback)list.get(i)).fail(t);
			}
		}
	}
	
	@Override
	public void succeed(Object value) {
		complete((Permissions)value);
	}
	
}
