package com.elrefen.app.model;

import com.elvovex.lib.loader.AbstractSerializer;

/**
 * The orders of a unit.
 */
public enum UnitOrder {

	// the ordinal is written by the codec, so the order matters
	ENCAMP,
	TARGET_DISTANT,
	TARGET_EXPLORE;

	public static final AbstractSerializer codec = new UnitOrderCodec();

    /**
     * Cached once, so getValues does not copy the array on each call. Callers must not modify it.
     */
    static private final UnitOrder[] all = UnitOrder.values();

	static public UnitOrder[] getValues() {
		return all;
	}
}
