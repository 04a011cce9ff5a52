package com.elvovex.lib.collection;

/**
 * Property store maps from named keys to string values. Each entry has an index position.
 */
public interface PropertyStore {
	
	/**
	 * For the given index position returns the entry key.
	 */
	String keyAt(int index);
	
	/** 
	 * Returns number of entries.
	 */
	int size();
	
	/** 
	 * Gets value for the given key or returns null if key does not exist in store.
	 */ 
	String get(String key);

	/**
	 * Adds or changes an entry to the given name with the new value.
	 */
	PropertyStore put(String name, String value);
	
}
