package com.elvovex.lib.time;

/**
 * The timestamp adjuster adjusts time values by making sure the value is always increasing.
 */
public interface TimestampAdjuster {

	/**
	 * Adjust the timestamp (if necessary).
	 */
	public void adjust(Timestamp timestamp);
	
}
