package com.elvovex.lib.profile.model;

import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Levels are listed from SIMPLE to NATIVE. Append new ones, because the ordinal is serialized.
 */
public enum Fluency {
	
	SIMPLE,
	MEDIUM,
	FLUENT,
	NATIVE,
	
	;

	public static final AbstractSerializer CONVERTER = new FluencyConverter();

	// prevent the expense of calling values.clone() multiple times
	private static final Fluency[] VALUES = Fluency.values();

	public static Fluency[] getAll() {
		return VALUES;
	}

}
