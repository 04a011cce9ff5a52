/*
 * Wraps one signed byte as an immutable, comparable value object. All 256 instances are built up
 * front, so of() only ever returns cached ones. Equality, hash and order use the signed byte, so
 * 0x80 sorts below 0x7F.
 */
package com.elvovex.lib.a.d.values;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.array.ArrayUtil;

/**
 * An OCTET represents a parameterized single byte value as value object.
 * 
 */
public final class Octet implements Comparable {

	public final static AbstractSerializer SERIALIZER = new OctetSerializer();
	
	/* cache */
	private final static Octet[] CACHE = new Octet[256];
	static {
		for (int i = 0; i < CACHE.length; i++) {
			// Indices 128 to 255 narrow to -128 to -1, so CACHE[i] holds the byte whose unsigned
			// value is i.
			CACHE[i] = new Octet((byte)i);
		}
	}
	
	/**
	 * This field must stay below the cache declaration, because static fields initialize in text
	 * order. Otherwise of(0) would index a not yet created array.
	 */
	public static final Octet ZERO = Octet.of(0);
	
	/*
	 * The value being stored.
	 */
	final byte value; 

	private Octet(byte value) {
		this.value = value;
	}

	public static Octet of(byte value) {
		// Masking undoes sign extension; for example, (byte)-1 becomes 255 and picks CACHE[255].
		return of((int)value & 0xFF);
	}
	
	public static Octet of(int value) {
		// Any int outside 0 to 255 throws ArrayIndexOutOfBoundsException.
		return CACHE[value];
	}
	
	public byte getValue() {
		return value;
	}

	public String hex() {
		return ArrayUtil.toHexByte(value);
	}
	
	public boolean isGreaterThan(Octet other) {
		return value > other.value;
	}
	
	public final int compareTo(Object obj) {
		// is compare class type?
		if (obj == null) {
			return -1;
		}
		if (obj instanceof Octet) {
			Octet other = (Octet)obj;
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
		if (obj == null) {
			return false;
		}
		
		// is octet?
		if (obj instanceof Octet) {
			Octet other = (Octet)obj;
			return value == other.value;
		} else {
			return false;
		}
	}

	public String toString() {
		return hex();
	}

}
