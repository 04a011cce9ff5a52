package com.elvovex.lib.gear.clock.model;

/**
 * Selectable time steps in milliseconds.
 */
public final class TimeSteps {
	
	private static final long[] zero = { 0 };
	
	private static final long[] bulletSteps = { 33, 16 };
	
	/**
	 * Steps are in milliseconds and run from 1 minute up to 7 days in ascending order; for example
	 * 604800*1000 is 7 days. The int products stay below 2^31, so they do not overflow.
	 */
	private static final long[] steps = { 60*1000, 90*1000, 120*1000, 150*1000, 180*1000, 240*1000, 300*1000, 360*1000, 420*1000, 480*1000, 540*1000, 600*1000, 720*1000, 900*1000, 1200*1000, 1500*1000, 1800*1000, 2400*1000, 3000*1000, 3600*1000, 5400*1000, 7200*1000, 10800*1000, 14400*1000, 18000*1000, 21600*1000, 25200*1000, 28800*1000, 32400*1000, 36000*1000, 43200*1000, 64800*1000, 86400*1000, 129600*1000, 172800*1000, 259200*1000, 345600*1000, 432000*1000, 518400*1000, 604800*1000 };
		
	public static long[] getTimeSteps() {
		// This returns the internal array itself, so callers must not modify it.
		return steps;
	}

	/**
	 * Time values with zero only. Returns the internal array itself, so callers must not modify it.
	 */
	public static long[] getZeroTimes() {
		return zero;
	}

}
