package com.elvovex.lib.ids.creator;

import com.elvovex.lib.a.d.values.ByteValue;

/**
 * Something made by a creator and keyed by it (a scenario and the id of the one who made it).
 */
public interface HasCreator {

	/**
	 * The id of the creator.
	 */
	public ByteValue getCreator();

	/**
	 * The key of this object.
	 */
	public Object getKey();

}
