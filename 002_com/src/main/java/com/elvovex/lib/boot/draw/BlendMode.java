package com.elvovex.lib.boot.draw;

/**
 * Different types of blend modes.
 */
public enum BlendMode {

	/** Replaces all pixels by the new ones. */
	NEW,
	
	/** Adds pixels to the previous disregarding transparency. */
	ADD,
	
	/** Adds pixels to the previous with transparency. */
	ADD_ALPHA,
	
	/** Colors previous image with current pixels. */
	COL,
	
	/** Colors previous image with slightly different blend. */
	COL_EXTRA;
	
	/**
	 * A cached copy of values(), since each values() call allocates a new array.
	 */
	private static final BlendMode[] VALUES = BlendMode.values(); 
	
}
