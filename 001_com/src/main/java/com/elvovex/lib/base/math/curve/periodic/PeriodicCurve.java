package com.elvovex.lib.base.math.curve.periodic;

/**
 * A smooth pseudo-random curve (one-dimensional gradient noise) that repeats every PERIOD units.
 * It is 0 at every whole number and bends smoothly up or down in between, each unit with a
 * slope of its own, so a value from n to n + 1 starts and ends at rest.
 */
public final class PeriodicCurve {

	/** The curve repeats after this many units. */
	public static final int PERIOD = 256;

	private PeriodicCurve() {
		// static access only
	}

	/**
	 * Returns the curve at x, roughly between -1 and 1; 0 at whole numbers.
	 */
	public static float valueAt(float x) {
		int i = (int)Math.floor(x);
		float f = x - i;
		// the slopes at both ends of the unit, and the distances to them
		float v0 = gradient(i) * f;
		float v1 = gradient(i + 1) * (f - 1f);
		// quintic fade, so the curve and its slope join smoothly at whole numbers
		float t = f * f * f * (f * (f * 6f - 15f) + 10f);
		// the unscaled noise stays within -0.5 to 0.5
		return 2f * (v0 + t * (v1 - v0));
	}

	/**
	 * The slope (between -1 and 1) at the whole number n; the same for n and n + PERIOD.
	 */
	private static float gradient(int n) {
		int h = n & (PERIOD - 1);
		// integer hash to spread neighbouring numbers
		h = (h ^ 61) ^ (h >>> 16);
		h = h + (h << 3);
		h = h ^ (h >>> 4);
		h = h * 0x27d4eb2d;
		h = h ^ (h >>> 15);
		return ((h & 0xffff) / 32767.5f) - 1f;
	}

}
