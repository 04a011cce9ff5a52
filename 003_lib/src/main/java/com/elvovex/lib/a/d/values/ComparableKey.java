/*
 * Key subtype marked as a unique key reference around a Comparable value.
 */
package com.elvovex.lib.a.d.values;

public class ComparableKey extends Key implements KeyType {
	
	public ComparableKey(Comparable value) {
		super(value);
	}

}
