package com.elvovex.lib.core.base.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map holding at most a given number of entries: when a put would go beyond that size, the
 * least recently used entry is dropped.
 */
public final class BoundedMap {
	
	private final LinkedHashMap map;
	
	/**
	 * @param maxSize the most entries the map keeps (at least 1)
	 */
	public BoundedMap(final int maxSize) {
		final int limit = Math.max(1, maxSize);
		this.map = new LinkedHashMap(16, 0.75f, true) {
			@Override
			protected boolean removeEldestEntry(Map.Entry eldest) {
				return size() > limit;
			}
		};
	}
	
	/**
	 * Returns the value stored under the key, or null if there is none (it may have been dropped).
	 */
	public synchronized Object get(Object key) {
		return map.get(key);
	}
	
	public synchronized void put(Object key, Object value) {
		map.put(key, value);
	}
	
}
