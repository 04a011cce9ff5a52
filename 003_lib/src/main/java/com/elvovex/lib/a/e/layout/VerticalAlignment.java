package com.elvovex.lib.a.e.layout;

/**
 * Represents the vertical component alignment.
 */
public enum VerticalAlignment {

	/**
	 * Declaration order gives each constant its ordinal, which values() and any ordinal-based
	 * storage follow.
	 */
	TOP,
	MIDDLE,
	BOTTOM;
	
	private final static VerticalAlignment[] ALL = VerticalAlignment.values();
	
}
