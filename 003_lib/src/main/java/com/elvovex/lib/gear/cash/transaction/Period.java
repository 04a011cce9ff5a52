/*
 * Period kind of a transaction, with a single constant, TIME, encoded by ordinal through
 * PeriodSerializer.
 */
package com.elvovex.lib.gear.cash.transaction;

import com.elvovex.lib.loader.AbstractSerializer;

/**
 * The period kind of a transaction.
 * 
 */
public enum Period {

	TIME;
	
	// --------------------------------------------------------------------------------------------------------------------------

	public final static AbstractSerializer SERIALIZER = new PeriodSerializer();

	// --------------------------------------------------------------------------------------------------------------------------
	
	private final static Period[] ALL_VALUES = Period.values();

	/**
	 * values() returns a new array on each call, so one copy is kept; all() hands out that shared
	 * array, which callers must not change.
	 */
	public static Period[] all() {
		return ALL_VALUES;
	}

	// --------------------------------------------------------------------------------------------------------------------------

}
