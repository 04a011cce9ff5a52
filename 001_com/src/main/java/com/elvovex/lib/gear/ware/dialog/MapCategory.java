/*
 * Enumerates six map categories; the upload task branches on null and on FORMAL.
 */
package com.elvovex.lib.gear.ware.dialog;

public enum MapCategory {

	MODDED, NORMAL, SELECT, SELECT_FEATURE, FORMAL, RECENT;

	private static final MapCategory[] VALUES;
	
	static {
		VALUES = MapCategory.values();
	}	
};
