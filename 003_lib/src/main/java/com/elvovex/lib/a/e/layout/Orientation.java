package com.elvovex.lib.a.e.layout;

/**
 * Represents a horizontal or vertical orientation, such as a line oriented in the x
 * or y direction or the alignment of elements along one of two axis.
 */
public enum Orientation {

	/**
	 * Declaration order gives each constant its ordinal, which values() and any ordinal-based
	 * storage follow.
	 */
	HORIZONTAL,
	VERTICAL;
	
	private final static Orientation[] ALL = Orientation.values();
	
}
