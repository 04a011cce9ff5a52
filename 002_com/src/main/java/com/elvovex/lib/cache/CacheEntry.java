/*
 * Holds one cached value and the time it expires, recomputed from the owner's maxAge and
 * Clock.now() every time the value is stored.
 */
package com.elvovex.lib.cache;

import com.elvovex.lib.core.platform.time.Clock;

final class CacheEntry {

    final ExpiringCache owner;

    private Object value;
    private long expiresAt;

    CacheEntry(ExpiringCache owner, Object value) {
        this.owner = owner;
        setValue(value);
    }

    final Object getValue() {
        return value;
    }

    final void setValue(Object value) {
        this.value = value;
        // Long.MAX_VALUE means no time-out, and adding it to the clock would overflow, so the
        // expiry is pinned at the maximum.
        if (owner.maxAge == Long.MAX_VALUE) {
            expiresAt = Long.MAX_VALUE;
        } else {
            expiresAt = Clock.now() + owner.maxAge;
        }
    }

    final boolean isExpired() {
        return Clock.now() >= expiresAt;
    }

}
