package com.brineno.app.component.enums;

import com.elvovex.lib.loader.AbstractSerializer;

/**
 * The eight compass headings a unit can face, in 45 degree steps clockwise from north (90 is
 * east, 270 is west). Sprite sheets have one row per heading in this order, and the serializer
 * stores the ordinal, so the order must not change.
 */
public enum Heading {

	DEG_000,
	DEG_045,
	DEG_090,
	DEG_135,
	DEG_180,
	DEG_225,
	DEG_270,
	DEG_315;

	public static final AbstractSerializer serializer = new HeadingSerializer();

	/**
	 * Cached once, so getAll() returns the same shared array without copying.
	 */
	private static final Heading[] VALUES = values();

	public static Heading[] getAll() {
		return VALUES;
	}

	/**
	 * Returns the heading nearest to a compass angle in radians (clockwise from north). Any angle
	 * is accepted and wrapped into one turn first.
	 */
	public static Heading fromRadians(float radians) {
		double degrees = Math.toDegrees(radians) % 360.0;
		if (degrees < 0.0) {
			degrees += 360.0;
		}
		int index = (int) Math.round(degrees / 45.0) % VALUES.length;
		return VALUES[index];
	}

}
