package com.elvovex.lib.ids;

/**
 * An interface for keyed entries.
 * @see Key
 */
public interface Keyed {
	
	/**
	 * Used by EntryTable to look up entries by key.
	 */
	public Key getKey();
	
}
