package com.elvovex.lib.time;

import com.elvovex.lib.locale.clock.Timestamp;

/**
 * The timestamp adjuster adjusts time values by making sure the value is always increasing.
 */
public interface TimestampAdjuster {

	/**
	 * Adjust the timestamp (if necessary).
	 */
	public void adjust(Timestamp timestamp);
	
}
