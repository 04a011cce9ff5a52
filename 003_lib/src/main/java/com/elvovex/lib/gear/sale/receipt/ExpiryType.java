package com.elvovex.lib.gear.sale.receipt;

import com.elvovex.lib.loader.AbstractSerializer;

/**
 * The expiry.
 */
public enum ExpiryType {
	
	/** The time limit. */
	TIME;
	
	/** The serializer. */
	public final static AbstractSerializer SERIALIZER = new ExpiryTypeSerializer();
	
	/** The type values. */
	private final static ExpiryType[] VALUES = values();

	/**
	 * Get array of values.
	 * @return the values.
	 */
	public static ExpiryType[] getValues() {
		// Returns the shared cached array, so callers must not modify it.
		return VALUES;
	}
	
}
