/*
 * Receives each value as a cache stores it (onLoad) and as it drops it (onEvict).
 */
package com.elvovex.lib.cache;

public interface CacheListener {

    public void onLoad(Object value);
    public void onEvict(Object value);

}
