package com.brineno.app.diplomacy;

import com.elvovex.lib.loader.AbstractSerializer;

/**
 * The kind of a diplomatic inquiry: what the inquiring side asks for. EventTypeSerializer stores
 * the ordinal, so reordering or inserting constants changes the meaning of saved data.
 */
public enum EventType {

	ACQUIRE_RESEARCH,
	INCREASE_HAPPINESS,
	INCREASE_EXPERIENCE,
	TRADE_ITEM_CALL,
	TRADE_ITEM_SELL,
	ACQUIRE_TROOPS;

	public static final AbstractSerializer SERIALIZER = new EventTypeSerializer();

	/**
	 * Cached once, so getAll() returns the same shared array without copying.
	 */
	private static final EventType[] VALUES = values();

	public static EventType[] getAll() {
		return VALUES;
	}

}
