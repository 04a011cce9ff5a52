/*
 * Three constants whose ordinals are their serialized form; all() returns one cached values()
 * array.
 */
package com.elvovex.lib.gear.file.browse.sheet;

import com.elvovex.lib.loader.AbstractSerializer;

public enum SortOrder {
	
	TIME,
	NAME,
	SIZE;
	
	public static final AbstractSerializer serializer = new SortOrderSerializer();
	
	private static final SortOrder[] sortOrders = values();

	public static SortOrder[] all() {
		return sortOrders;
	}

}
