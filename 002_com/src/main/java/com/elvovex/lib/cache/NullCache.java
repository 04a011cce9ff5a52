/*
 * No-op Cache behind Cache.EMPTY: get always returns null, and put and clear discard their input.
 */
package com.elvovex.lib.cache;

final class NullCache implements Cache {

    @Override
    public Object get(Object key) {
        return null;
    }

    @Override
    public void put(Object key, Object value) {
        // ignored
    }

    @Override
    public void clear() {
        // ignored
    }

}
