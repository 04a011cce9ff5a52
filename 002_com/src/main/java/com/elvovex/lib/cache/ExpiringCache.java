package com.elvovex.lib.cache;

import com.elvovex.lib.core.codec.collection.OrderedMap;

/**
 * Bounded cache with least recently used eviction and an optional per-entry age limit; the map
 * order runs from least to most recently used.
 */
public final class ExpiringCache implements Cache {

	private OrderedMap store;

	private int capacity;
	/**
	 * Package-visible so each CacheEntry can compute its expiry time from it.
	 */
	long maxAge;
	
	private CacheListener listener;

	/**
	 * Creates a cache with no time-out.  Cache entries will expire only by using the least recently 
	 * used heuristics to drop items to stay within the given capacity.
	 */
	public ExpiringCache(int capacity) {
		// Long.MAX_VALUE is the sentinel that CacheEntry treats as "never expires".
		this(capacity, Long.MAX_VALUE);
	}
	
	/**
	 * Creates a cache with a time-out (ms).  Cache entries will expire once the time-out has passed since 
	 * they were last stored.  Cache items will also expire (using the least recently used heuristics) when 
	 * the capacity needs to be stayed within.
	 */
	public ExpiringCache(int capacity, long maxAge) {
		// The map keeps insertion order, and get and put re-insert keys to move them to the end.
		store = new OrderedMap(capacity);
		this.capacity = capacity;
		this.maxAge = maxAge;
	}
	
	public void setListener(CacheListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Expired entries still count as present here, because expiry is only checked and enforced in
	 * get.
	 */
	public synchronized boolean containsKey(final Object key) {
		return store.containsKey(key);
	}
	
	/**
	 * An expired entry is removed on access, which fires onEvict for it before null is returned.
	 */
	@Override
	public synchronized Object get(final Object key) {
		// get entry (if none, return null)
		CacheEntry entry = (CacheEntry) store.get(key);
		if (entry == null) {
			return null;
		}
		// check if expired
		if (entry.isExpired()) {
			// Going through remove rather than store.remove lets the listener see the eviction.
			remove(key);
			return null;
		}
		// move entry to the end (most recently used)
		store.remove(key);
		store.put(key, entry);
		return entry.getValue();
	}

	/**
	 * Replacing the value for an existing key reports the old value as evicted and the new one as
	 * loaded, and it restarts the entry's age.
	 */
	@Override
	public synchronized void put(Object key, Object value) {
		// get entry (if any, simply update it)
		CacheEntry entry = (CacheEntry) store.get(key);
		if (entry != null) {
			// send event to listener
			if (listener != null) {
				listener.onEvict(entry.getValue());
				listener.onLoad(value);
			}
			// place entry
			entry.setValue(value);
			store.remove(key);
			store.put(key, entry);
		} else {
			// need to remove old entry (if needed)
			while (store.size() >= capacity) {
				// remove
				remove(store.keyAt(0));
			}
			
			// send event to listener
			if (listener != null) {
				listener.onLoad(value);
			}
			
			// finally add new entry
			store.put(key, new CacheEntry(this, value));
		}
	}

	/**
	 * Reports onEvict only when an entry actually existed; removing an absent key does nothing.
	 */
	public synchronized void remove(Object key) {
		if (listener != null) {
			CacheEntry entry = (CacheEntry) store.get(key);
			if (entry != null) {
				listener.onEvict(entry.getValue());
			}
		}
		store.remove(key);
	}
	
	/**
	 * Like the other methods this one is synchronized, so it cannot interleave with concurrent
	 * get and put calls.
	 */
	@Override
	public synchronized void clear() {
		// remove all
		if (listener != null) {
			for (int i=0; i<store.size(); i++) {
				CacheEntry entry = (CacheEntry) store.valueAt(i);
				if (entry != null) {
					listener.onEvict(entry.getValue());
				}
			}
		}
		store.clear();
	}
	
}
