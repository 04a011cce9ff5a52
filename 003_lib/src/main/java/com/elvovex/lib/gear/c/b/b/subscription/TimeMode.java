/*
 * Enumerates the time modes that an entry filter can hold.
 */
package com.elvovex.lib.gear.c.b.b.subscription;

import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Time based modes for entry filters.
 * 
 */
public enum TimeMode {
	
	TIME;

	public static final AbstractSerializer codec = new TimeModeCodec();

	/**
	 * Cached because values() returns a new array on each call; all() hands out this shared array.
	 */
	private static final TimeMode[] constants = values();
	
	public static TimeMode[] all() {
		return constants;
	}  
	
}
