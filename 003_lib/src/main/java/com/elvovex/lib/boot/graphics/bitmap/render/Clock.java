package com.elvovex.lib.boot.graphics.bitmap.render;

/**
 * Time source for rendering; both getters give the same moment in different units.
 */
public interface Clock {
	
	/** Time in millis. */
	public long getMillis();
	
	/** Time in seconds. */
	public double getSeconds();
	
}
