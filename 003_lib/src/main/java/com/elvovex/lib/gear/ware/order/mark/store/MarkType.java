/*
 * Defines two mark kinds and caches the values array, so the serializer can index by ordinal
 * without cloning the array on each call.
 */
package com.elvovex.lib.gear.ware.order.mark.store;

import com.elvovex.lib.loader.AbstractSerializer;

public enum MarkType {
	
	TIME,
	SIZE;
	
	public static final AbstractSerializer SERIALIZER = new MarkTypeSerializer();

	private static final MarkType[] VALUES = MarkType.values();

	public static MarkType[] getValues() {
		return VALUES;
	}

}
