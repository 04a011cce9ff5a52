/*
 * Keys a LeafNode by a Suid and orders keys by Suid.isAfter, treating a null key as smaller than
 * every key.
 */
package com.elvovex.lib.a.d.values;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.tree.LeafNode;

/**
 * A Key2 identifies a datum by its Suid.
 * 
 */
public final class Key2 extends LeafNode {

	public final static AbstractSerializer SERIALIZER = new KeySerializer();
	
	public static final Key2 ZERO = new Key2(Suid.fromTimestamp(0));

	public Key2(Suid suid) {
		super(suid);
	}
	
	public boolean isGreaterThan(Key2 other) {
		if (other == null) {
			return true;
		}
		// Both stored values are cast to Suid, so each key must have been built from one.
		return ((Suid)getValue()).isAfter((Suid)other.getValue());
	}

	public boolean isGreaterOrEqual(Key2 other) {
		return this.isGreaterThan(other) || this.equals(other);
	}

	public boolean isLessThan(Key2 other) {
		// Because isGreaterThan(null) is true, isLessThan(null) is false.
		return !isGreaterOrEqual(other);
	}
	
}
