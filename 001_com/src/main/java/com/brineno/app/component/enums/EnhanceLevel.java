package com.brineno.app.component.enums;

import com.elvovex.lib.loader.AbstractSerializer;

/**
 * The size levels of a settlement, from BASE up to SIZE_9 (CivilizationComponent.residentLimit
 * gives the resident bound of each). The serializer and configuration files refer to levels by
 * ordinal, so the order must not change.
 */
public enum EnhanceLevel {

	BASE,
	SIZE_1,
	SIZE_2,
	SIZE_3,
	SIZE_4,
	SIZE_5,
	SIZE_6,
	SIZE_7,
	SIZE_8,
	SIZE_9;

	public static final AbstractSerializer serializer = new EnhanceLevelSerializer();

	/**
	 * Cached once, so getAll() returns the same shared array without copying.
	 */
	private static final EnhanceLevel[] VALUES = values();

	/** The lowest level. */
	public static final EnhanceLevel minimum = VALUES[0];

	/** The highest level. */
	public static final EnhanceLevel maximum = VALUES[VALUES.length - 1];

	public static EnhanceLevel[] getAll() {
		return VALUES;
	}

	/**
	 * The level after this one; the highest level stays at itself.
	 */
	public EnhanceLevel getNext() {
		return VALUES[Math.min(ordinal() + 1, VALUES.length - 1)];
	}

}
