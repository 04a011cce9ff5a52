package com.elvovex.lib.a.d.values;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.array.ArrayUtil;
import com.elvovex.lib.boot.exception.RuntimeBootException;

/**
 * An NUID is a small 24-bit ID whose meaning depends on the context.
 * 
 */
public final class Nuid implements Comparable {

	public final static AbstractSerializer SERIALIZER = new NuidSerializer();
	
	public final static Nuid MIN = new Nuid(0x000000);
	public final static Nuid MAX = new Nuid(0xFFFFFF); // 24 bits
	
	/*
	 * The value being stored.
	 */
	final int value; 

	/*
	 * Private constructor for use by factory methods.
	 */
	private Nuid(int value) {
		// check range (maximal 24 bits)
		if ((value & 0xFF000000) != 0x00000000) {
			throw new RuntimeBootException("NUID is larger than 24 bits.");
		}
		
		this.value = value;
	}

	/**
	 * Masks to 24 bits, then steers clear of MIN and MAX, so the result is always between 1 and
	 * 0xFFFFFE. For example, 0x1000000 masks to 0, which becomes 1.
	 */
	public static Nuid ofSafe(int value) {
		// check range (maximal 24 bits); protect from out-of-space by
		// cutting off the wrong bits
		value &= 0xFFFFFF;
		if (value == Nuid.MIN.value) {
			value++;
		} else if (value == Nuid.MAX.value) {
			value--;
		}

		// now, validated, create
		return of(value);
	}

	/**
	 * Returns the shared MIN or MAX for the two edge values; any other value gets a new instance
	 * and throws if it is wider than 24 bits.
	 */
	public static Nuid of(int value) {
		if (value == MIN.value) {
			return MIN;
		} else if (value == MAX.value) {
			return MAX;
		} else {
			return new Nuid(value);
		}
	}
	
	public int getValue() {
		return value;
	}

	/**
	 * Drops the first two hex characters so six digits remain for the 24 bits, e.g. 0x00ABCDEF
	 * gives "ABCDEF", as toHexInt returns eight digits.
	 */
	public String hex() {
		return ArrayUtil.toHexInt(value).substring(2);
	}
	
	public boolean isGreaterThan(Nuid other) {
		return value > other.value;
	}
	
	public final int compareTo(Object obj) {
		// is compare class type?
		if (obj == null) {
			return -1;
		}
		if (obj instanceof Nuid) {
			Nuid other = (Nuid)obj;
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
		
		// is nuid?
		if (obj instanceof Nuid) {
			Nuid other = (Nuid)obj;
			return value == other.value;
		} else {
			return false;
		}
	}

	public String toString() {
		return hex();
	}

}
