/*
 * Key-value cache contract, with EMPTY as a shared instance that stores nothing.
 */
package com.elvovex.lib.cache;

public interface Cache {

    static final Cache EMPTY = new NullCache();

    Object get(Object key);
    public void put(Object key, Object value);

    void clear();

}
