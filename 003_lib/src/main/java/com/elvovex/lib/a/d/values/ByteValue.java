/*
 * Wraps an int as an immutable, comparable value object whose equality, hash and order all follow
 * that int. of() returns a shared cached instance for 0 to 255 and a new object for any other int,
 * so the field is not limited to a byte. toString renders the value through hex().
 */
package com.elvovex.lib.a.d.values;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.array.ArrayUtil;

/**
 * A ByteValue represents a parameterized single byte value as value object.
 * 
 */
public final class ByteValue implements Comparable {

	/** @deprecated DO NOT USE */
	@Deprecated
	public final static AbstractSerializer SERIALIZER = new ByteValueSerializer();
	
	/* cache */
	private final static ByteValue[] CACHE = new ByteValue[256];
	static {
		for (int i = 0; i < CACHE.length; i++) {
			CACHE[i] = new ByteValue(i);
		}
	}
	
	/*
	 * The value being stored.
	 */
	public final int value; 

	private ByteValue(int value) {
		this.value = value;
	}

	public static ByteValue of(int value) {
		if (value >= 0 && value < CACHE.length) {
			// Example: of(7) twice gives the same object, but of(300) twice gives two distinct
			// ones, so callers must compare with equals rather than ==.
			return CACHE[value];
		} else {
			return new ByteValue(value);
		}
	}

	public int getValue() {
		return value;
	}

	public boolean isZero() {
		return value == 0;
	}

	public String hex() {
		return ArrayUtil.toHexInt(value);
	}
	
	public boolean isGreaterThan(ByteValue other) {
		return value > other.value;
	}
	
	public final int compareTo(Object obj) {
		// is compare class type?
		if (obj == null) {
			// Null and non-ByteValue arguments both return -1, so this object sorts before them.
			return -1;
		}
		if (obj instanceof ByteValue) {
			ByteValue other = (ByteValue)obj;
			if (isGreaterThan(other)) {
				return +1;
			} else if (other.isGreaterThan(this)) {
				return -1;
			} else {
				return 0;
			}
		} else {
			return -1;
		}
	}

	public int hashCode() {
		return value;
	}

	public boolean equals(Object obj) {
		// check for null
		if (obj == this) {
			return true;
		} else if (obj == null) {
			return false;
		}
		
		// is byte value?
		if (obj instanceof ByteValue) {
			ByteValue other = (ByteValue)obj;
			return value == other.value;
		} else {
			return false;
		}
	}

	public String toString() {
		return hex();
	}

}
