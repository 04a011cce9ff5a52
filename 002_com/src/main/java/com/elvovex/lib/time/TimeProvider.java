package com.elvovex.lib.time;

import com.elvovex.lib.boot.host.AppHost;

/**
 * Helper class that allows you to retrieve the current time in milliseconds since January 1st 1970 UTC
 * offset by the currently set time value. By default the system time is used but this can be offset
 * using the setOffset method.
 */
public abstract class TimeProvider {
		
	/** The current time provider. */
	private static TimeProvider provider = new SystemTimeProvider();
		
	/**
	 * Raw constructor to avoid instantiation except allowed subclasses!
	 */
	TimeProvider() {
	}
	
	/**
	 * Sets an offset time.
	 * @param utcMillis UTC milliseconds since January 1st 1970 UTC
	 */
	public final static void setOffset(long utcMillis) {
		// The offset is taken against the clock time because OffsetTimeProvider adds it back to
		// the same clock, so now() returns utcMillis right after this call.
		long offset = utcMillis - AppHost.getInstance().getClockTime();
		// Swapping the whole provider under the class lock means readers in now() see either the
		// old or the new provider, never a half-set one.
		synchronized (TimeProvider.class) {
			provider = new OffsetTimeProvider(offset);
		}
	}
	
	/**
	 * Returns the current time in milliseconds since January 1st 1970 UTC.
	 * @return UTC millis
	 */
	public final static long now() {
		synchronized (TimeProvider.class) {
			return provider.currentTime();
		}
	}
	
	/**
	 * Returns the current time.
	 * @return current time
	 */
	protected abstract long currentTime();
	
}
