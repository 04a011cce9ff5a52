/*
 * Message priorities; reordering the constants changes what stored bytes mean.
 */
package com.elvovex.lib.gear.chat.entry;

public enum Priority {

	STAT,
	NORM,
	HIGH;
	
	private static final Priority[] VALUES = values();
	
	public static Priority[] getValues() {
		return VALUES;
	}
}
