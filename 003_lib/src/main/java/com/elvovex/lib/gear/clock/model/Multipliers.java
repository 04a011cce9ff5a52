/*
 * Holds fixed speed multiplier tables in percent, where 150 means 1.5x; only the three-value table
 * is exposed, as the array itself.
 */
package com.elvovex.lib.gear.clock.model;

/**
 * Selectable speed multipliers in percent.
 */
public final class Multipliers {

	private static final int[] baseMultipliers = { 100 };
	
	private static final int[] multipliers = { 100, 150, 200 };

	private static final int[] allMultipliers = { 0, 100, 150, 200, 400, 800, Integer.MAX_VALUE };
	
	public static int[] getMultipliers() {
		return multipliers;
	}

}
