package com.elvovex.lib.app.clipboard;

/**
 * Something that provides a timestamp.
 * 
 */
public interface Timestamped {
	
	/**
	 * Returns the timestamp.
	 */
	public long getTimestamp();
}
