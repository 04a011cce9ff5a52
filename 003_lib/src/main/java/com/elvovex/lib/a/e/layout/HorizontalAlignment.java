package com.elvovex.lib.a.e.layout;

/**
 * Represents the horizontal component alignment.
 */
public enum HorizontalAlignment {

	/**
	 * Declaration order gives each constant its ordinal, which values() and any ordinal-based
	 * storage follow.
	 */
	LEFT,
	CENTER,
	RIGHT;
	
	private final static HorizontalAlignment[] ALL = HorizontalAlignment.values();


}
