package com.elvovex.lib.a.d.values;

import com.badlogic.gdx.utils.ObjectLongMap;

public class LongMap {
	
	private final ObjectLongMap map;
	
	public LongMap(long capacity) {
    	if(capacity > 1024L) {
			capacity = 1024L;
		}
    	this.map = new ObjectLongMap((int)capacity);
	}

	public long get(Object key) {
		return get(key, 0);
	}

	public long get(Object key, long def) {
		// Values are stored as long, so the full long range is kept.
		return this.map.get(key, def); 
	}

	public void put(Object key, long value) {
		this.map.put(key, value);
	}
	
}
