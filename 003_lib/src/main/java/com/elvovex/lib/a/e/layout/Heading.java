package com.elvovex.lib.a.e.layout;

/**
 * Defines a heading, rounded to one of the four main directions.
 */
public enum Heading {

	/**
	 * The degrees run clockwise from north in steps of 90, which fromDegrees inverts.
	 */
	NORTH(0), EAST(90), SOUTH(180), WEST(270);
	
	private int degrees;
	
	
	/**
	 * values() clones its array on every call, so all() hands out this cached array instead;
	 * callers must not modify it.
	 */
	private final static Heading[] ALL = Heading.values();
	
	
	Heading(int degrees) {
		this.degrees = degrees;
	}
	
	public static Heading[] all() {
		return ALL;
	}
	
	/**
	 * Returns the heading in degrees, starting at north.
	 */
	public int getDegrees() {
		return degrees;
	}
	
	/**
	 * Returns the nearest heading for the given degrees, starting at north.
	 */
	public static Heading fromDegrees(int degrees) {
		// get heading from angle degrees
		if ((degrees >= 315) || (degrees < 45)) {
			return NORTH;
		} else if (degrees < 135) {
			return EAST;
		} else if (degrees < 225) {
			return SOUTH;
		} else {
			return WEST;
		}
	}
	
}
