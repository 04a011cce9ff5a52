package com.brineno.app.component.enums;

/**
 * The slope a sprite is drawn for: rising, level or falling (written from its callers, as the 002
 * copy of the game has it). Sprite sheets have one column per trend in this order.
 */
public enum Trend {

	RISE,
	EVEN,
	FALL;

	/**
	 * Cached once, so getAll() returns the same shared array without copying.
	 */
	private static final Trend[] VALUES = values();

	public static Trend[] getAll() {
		return VALUES;
	}

}
