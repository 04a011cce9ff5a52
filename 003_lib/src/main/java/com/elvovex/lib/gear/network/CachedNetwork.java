package com.elvovex.lib.gear.network;

import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.cache.Cache;
import com.elvovex.lib.cache.PageCache;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.cache.file.LongCallback;
import com.elvovex.lib.gear.keys.AccountKey;
import com.elvovex.lib.gear.keys.Permissions;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.loader.SettableHolder;

/**
 * A server session at a higher level.
 * 
 */
public abstract class CachedNetwork implements Network {

	private final UserManager host;
	private final LongCallback delegate;
	final Cache cache;
	final OrderedMap waiters;
	/**
	 * Guards waiters only; the cache itself is read and written outside this lock.
	 */
	final Object lock = new Object();
	
	protected CachedNetwork(UserManager host, LongCallback delegate) {
		this.host = host;
		this.delegate = delegate;
		// The page cache holds 256 entries on a 64-bit platform and 128 otherwise.
		int defaultCache = (BootController.systemInfo.is64Bit() ? 128 * 2 : 128);
		this.cache = new PageCache(defaultCache);
		this.waiters = new OrderedMap(64);
	}
	
	public UserManager getHost() {
		return host;
	}
	
	protected LongCallback getDelegate() {
		return delegate;
	}
	
	// Network methods...
	
	@Override
	final public boolean isLoggedIn() {
		return getDelegate().isLoggedIn();
	}
	
	final public boolean isReady() {
		return (isLoggedIn()) && (getHost().isRefreshed());
	}
	
	@Override
	public final AccountKey getAccountKey() {
		return getDelegate().getAccountKey();
	}
	
	@Override
	public final UserId getAccount() {
		return getDelegate().getAccount();
	}
	
	@Override
	public final boolean hasSession() {
		return getDelegate().hasSession();
	}

	@Override
	public final Market getSession() {
		return getDelegate().getSession();
	}
	
	/**
	 * Fetches one.
	 */
	public final void fetch(Callback callback, UserId accountKey) {
		SettableHolder entityDef = new SettableHolder();
		SettableHolder permissionsDef = new SettableHolder();
		
		RootLoader t = RootLoader.create();
		
		getHost().getMember(t.createTracker(entityDef), accountKey);
		
		request(t.createTracker(permissionsDef), accountKey);
		
		t.attachDoneCallback(new SingleLoadTask(this, callback, entityDef, permissionsDef));
	}

	/**
	 * Copies the array into a KeyList in the same order so results line up by index with
	 * accountKeys.
	 */
	public final void fetchAll(Callback callback, UserId[] accountKeys) {
		KeyList accountKeyList = new KeyList(accountKeys.length);
		for (int i = 0; i < accountKeys.length; i++) {
			accountKeyList.add(accountKeys[i]);
		}
		fetchList(callback, accountKeyList);
	}
	
	/**
	 * Fetches more than one. This method is asynchronous by itself... and it
	 * will combine into one server request for maximum efficiency.
	 */
	public final void fetchList(Callback callback, KeyList accountKeys) {
		SettableHolder usersDef = new SettableHolder();
		SettableHolder permissionsDef = new SettableHolder();
		
		RootLoader t = RootLoader.create();
		
		getHost().getMembers(t.createTracker(usersDef), accountKeys);

		requestList(t.createTracker(permissionsDef), accountKeys);

		t.attachDoneCallback(new MultiLoadTask(this, accountKeys, usersDef, permissionsDef, callback));
	}
	
	/**
	 * Requests one. This method is asynchronous.
	 */
	public final void request(Callback callback, UserId accountKey) {
		// A cached value is delivered synchronously, on the caller's thread, before this method
		// returns.
		Permissions value = (Permissions)cache.get(accountKey);
		if (value != null) {
			callback.succeed(value);

		} else {
			boolean fetch = false;
			
			// make sure that mutliple requests of the same key won't fetch multiple times
			synchronized(lock) {
				ObjectList list = (ObjectList)waiters.get(accountKey);
				if (list == null) {
					// we don't have anyone wanting ... start fetching...
					list = new ObjectList(4);
					waiters.put(accountKey, list);
					
					// we are not waiting on someone else ... start a fetch...
					fetch = true; // do this outside the lock!
				}
				
				// add us to queue...
				list.add(callback);
			}
			
			// we are the chosen one ... start a fetch ...
			if (fetch) getDelegate().update(new SingleWaitCallback(this, accountKey), accountKey);
		}
	}
	
	/**
	 * Requests more than one. This method is asynchronous.
	 */
	public final void requestAll(Callback callback, UserId[] accountKeys) {
		KeyList missing = null;
		Permissions[] result = new Permissions[accountKeys.length];
		
		for (int i = 0; i < accountKeys.length; i++) {
			UserId key = accountKeys[i];
			Permissions value = (Permissions)cache.get(key);
			if (value != null) {
				result[i] = value;
			} else {
				// fetch missing...
				if (missing == null) missing = new KeyList(accountKeys.length);
				if (!missing.contains(key)) missing.add(key);
			}
		}

		if (missing != null) {
			getDelegate().update(new MultiFetchCallback(this, missing, accountKeys, result, callback), missing);
		} else {
			// With an empty array nothing is missing and an empty result is delivered at once.
			callback.succeed(result);
		}
	}

	/**
	 * Requests more than one. This method is asynchronous.
	 */
	public final void requestList(Callback callback, KeyList accountKeys) {
		KeyList missing = null;
		Permissions[] result = new Permissions[(int)accountKeys.size()];
		
		for (int i = 0; i < accountKeys.size(); i++) {
			UserId key = (UserId)accountKeys.get(i);
			Permissions value = (Permissions)cache.get(key);
			if (value != null) {
				result[i] = value;
			} else {
				// fetch missing...
				if (missing == null) missing = new KeyList(accountKeys.size());
				if (!missing.contains(key)) missing.add(key);
			}
		}

		if (missing != null) {
			getDelegate().update(new MultiWaitCallback(this, missing, accountKeys, result, callback), missing);
		} else {
			callback.succeed(result);
		}
	}
	
}
