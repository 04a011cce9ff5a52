/*
 * Sort orders for cargo records; getValues returns one cached values() array that SortKeyCodec
 * indexes by ordinal.
 */
package com.elvovex.lib.gear.ware.idol.store;

import com.elvovex.lib.loader.AbstractSerializer;

public enum SortKey {
	
	TIME,
	NAME,
	SIZE;
	
	public static final AbstractSerializer codec = new SortKeyCodec();

	/**
	 * This one array is shared with every caller, so changing its entries would change how
	 * SortKeyCodec decodes bytes.
	 */
	private static final SortKey[] cachedValues = values();
	public static SortKey[] getValues() { return cachedValues; }
	
}
