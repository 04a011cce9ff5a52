package com.elvovex.lib.cache;

import com.elvovex.lib.collection.OrderedMap;

// limited size that allows replacement of the oldest
public final class PageCache implements Cache {

    /**
     * Optional; when null, add, replace and remove events are not reported.
     */
    private CacheListener listener;

    // map with capacity
    private final OrderedMap store;
    final private int capacity;
    final long timeToLive;

    // construction
    public PageCache(int capacity) {
        // Long.MAX_VALUE means entries never expire, since CacheEntry then pins expiry to
        // Long.MAX_VALUE.
        this(capacity, Long.MAX_VALUE);
    }
      
    // construction
    public PageCache(int capacity, long timeToLive) {
        // Capacity sizes the map up front; entries beyond it are evicted in put.
        this.store = new OrderedMap(capacity);
        this.capacity = capacity;
        this.timeToLive = timeToLive;
    }
    
    // set listener
    public void setListener(CacheListener listener) {
        this.listener = listener;
    }

    /**
     * Check if this cache contains a specific key.
     * @param key - Key to check.
     */
    public synchronized boolean containsKey(final Object key) {
        return this.store.containsKey(key);
    }

    @Override
    public synchronized Object get(final Object key) {
        // get the current entry from cache
        CacheEntry entry = (CacheEntry)this.store.get(key);
        // An expired entry is dropped on read, so the listener hears onRemove before null is
        // returned.
        if (entry != null) {
            if (entry.isExpired()) {
                // remove existing entry
                remove(key);
                // found no valid entry
                return null;
            } else {
                // flag entry as 'recently used' (by re-inserting at the end of the queue)
                this.store.remove(key);
                // Re-inserting moves the key to the end, so index 0 always holds the least
                // recently used entry.
                this.store.put(key, entry);

                // return stored value
                return entry.getValue();
            }
        } else {
            // no entry
            return null;
        }
    }
  
    @Override
    public synchronized void put(Object key, Object value) {
        // get the current entry from cache
        CacheEntry entry = (CacheEntry)this.store.get(key);
        if (entry != null) {
            // Listener is told before the value changes, so it still sees the old value as the
            // second argument.
            if (listener != null) this.listener.onReplace(value, entry.getValue());
            // overwrite existing entry w/ new value (by re-inserting at the end of the queue)
            entry.setValue(value);
            this.store.remove(key);
            // A replaced value also refreshes the expiry and moves to the end as most recently
            // used.
            this.store.put(key, entry);
        } else {
            // cleanup required?
            while (this.store.size() >= this.capacity) {
                // remove least used entry
                remove(this.store.keyAt(0));
            }
            // The loop evicts from index 0 until there is room; a capacity of zero or less evicts
            // everything, then still inserts.
            if (listener != null) this.listener.onAdd(value);
            // insert NEW entry
            this.store.put(key, new CacheEntry(this, value));
        }
    }

    /**
     * Remove the mapping for this key from this cache if present.
     * @param key - Key to remove.
     */
    public synchronized void remove(Object key) {
        // inform listener (if present) on the removal
        if (listener != null) {
            // get the current entry from cache
            CacheEntry entry = (CacheEntry)this.store.get(key);
            // Removing an absent key sends no event.
            if (entry != null) {
                // inform the listener on the removal of this entry
                listener.onRemove(entry.getValue());
            }
        }
        // remove
        this.store.remove(key);
    }
  
    @Override
    public synchronized void clear() {
        // inform listener (if present) on the removal
        if (listener != null) {
            // Every stored value is reported, expired ones included, before the map is emptied.
            for (int i = 0; i < this.store.size(); i++) {
                // get the current entry from cache
                CacheEntry entry = (CacheEntry)this.store.valueAt(i);
                if (entry != null) {
                    // inform the listener on the removal of this entry
                    listener.onRemove(entry.getValue());
                }
            }
        }
        // clean up
        this.store.clear();
    }
  
}
