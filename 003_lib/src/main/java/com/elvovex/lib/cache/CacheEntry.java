/*
 * Holds one PageCache value together with its expiry time, which is recomputed from the owning
 * cache's timeToLive every time the value is set.
 */
package com.elvovex.lib.cache;

import com.elvovex.lib.locale.clock.CalendarTime;

final class CacheEntry {
  
    final PageCache cache;
  
    private Object value;
    private long expiryTime;

    CacheEntry(PageCache cache, Object value) {
        this.cache = cache;
        setValue(value);
    }
    
    // get value
    final Object getValue() {
        return this.value;
    }
  
    // set value
    final void setValue(Object value) {
        this.value = value;
        // Long.MAX_VALUE means the entry never expires; handling it apart avoids adding it to
        // now() and overflowing.
        if (cache.timeToLive == Long.MAX_VALUE) {
          this.expiryTime = Long.MAX_VALUE;
        } else {
          this.expiryTime = CalendarTime.now() + cache.timeToLive;
        }
    }
  
    // check if expired
    final boolean isExpired() {
        // With a timeToLive of 0, an entry counts as expired at the first check made at or after
        // the time it was set.
        return CalendarTime.now() >= this.expiryTime;
    }
    
}
