package com.elvovex.lib.core.common.id.model;

import com.elvovex.lib.a.d.values.ByteValue;

/**
 * An entry identified by a byte id, which also serves as its lookup key.
 */
public interface Identifiable {

	/**
	 * Returns the id.
	 */
	public ByteValue getId();

	/**
	 * Returns the key to look the entry up by.
	 */
	public Object getKey();

}
