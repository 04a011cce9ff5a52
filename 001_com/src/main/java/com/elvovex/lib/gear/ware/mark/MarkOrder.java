/*
 * Two sort orders with a serializer; getAll returns the cached values array that the serializer
 * indexes by ordinal.
 */
package com.elvovex.lib.gear.ware.mark;

import com.elvovex.lib.loader.AbstractSerializer;

public enum MarkOrder {

	TIME, SIZE;

	public static final AbstractSerializer serializer = new MarkOrderSerializer();
	
	private static final MarkOrder[] all = values();
	
	public static MarkOrder[] getAll() {
		return MarkOrder.all;
	}
}
