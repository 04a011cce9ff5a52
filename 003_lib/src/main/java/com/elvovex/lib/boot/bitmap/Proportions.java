package com.elvovex.lib.boot.bitmap;

/**
 * Proportional calculation helper methods to calculate values given the ratio of
 * other values.
 * 
 */
public final class Proportions {

	/**
	 * Scales a value into a full size relative to its limit.
	 * 
	 * @param value - the real value
	 * @param full - the full target value
	 * @param limit - the limit of the real value
	 */
	public static int proportionalValue(int value, int full, int limit) {
		// A value at or above the limit clamps to full, and a zero limit with a negative value
		// returns 0 rather than dividing by zero.
		if (value >= limit) {
			return full;

		} else if (limit == 0) {
			return 0;
			
		} else {
			// Multiplying before dividing keeps precision. For example 3 of 4 scaled to 100 gives
			// 75, but full * value can overflow int.
			return full * value / limit;
		}
	}

	/**
	 * Scales a value into a full size relative to its limit.
	 * 
	 * @param value - the real value
	 * @param limit - the limit of the real value
	 * @param full - the full target value
	 */
	public static int inverseProportionalValue(int value, int limit, int full) {
		// This computes the same thing as proportionalValue with the parameters in a different
		// order.
		if (value >= limit) {
			return full;

		} else if (limit == 0) {
			return 0;
			
		} else {
			return full * value / limit;
		}
	}
}
