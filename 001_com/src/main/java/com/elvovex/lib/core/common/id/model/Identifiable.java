package com.elvovex.lib.core.common.id.model;

import com.elvovex.lib.a.d.values.ByteValue;

/**
 * An entry identified by a byte key, which is also what it is looked up by.
 */
public interface Identifiable {

	/**
	 * Returns the key (id).
	 */
	public ByteValue getKey();

	/**
	 * Returns the key as a plain object for generic lookups.
	 */
	public Object getKeyObject();

}
