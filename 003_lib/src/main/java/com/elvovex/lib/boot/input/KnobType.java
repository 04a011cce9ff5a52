package com.elvovex.lib.boot.input;

/**
 * Kinds of onscreen knobs; only INPUT carries a character.
 */
public enum KnobType {

	/** Regular key to type a character. */
	INPUT,
	/** Can shift the state of all the shiftable keys. */
	SHIFT,
	/** Allows switching to another section. */
	ALTER,
	/**
	 * Optional knobs that createLayout includes on request.
	 */
	ELECT,
	CLOSE;
	
	private static final KnobType[] allTypes;
	static {
		allTypes = values();
	}
	
}
