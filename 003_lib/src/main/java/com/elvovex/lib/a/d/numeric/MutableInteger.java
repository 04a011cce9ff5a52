/*
 * Stands in as an IntegerQuantity whose every overridden method throws RuntimeBootException, so
 * value access, formatting, comparison, equality and hashing all fail; the inherited longValue,
 * intValue and toString reach these methods and fail too.
 */
package com.elvovex.lib.a.d.numeric;

import com.elvovex.lib.boot.exception.RuntimeBootException;

/**
 * An Integer implementation which might be used as a place holder.
 * 
 */
public final class MutableInteger extends IntegerQuantity {

	public MutableInteger(int value) {
		this.setRawValue(value);
	}

	@Override
	public int rawValue() {
		throw new RuntimeBootException("not implemented!");
	}

	public void setRawValue(int value) {
		throw new RuntimeBootException("not implemented!");
	}

	@Override
	public int wholePart() {
		throw new RuntimeBootException("not implemented!");
	}

	@Override
	public float floatValue() {
		throw new RuntimeBootException("not implemented!");
	}

	@Override
	public double doubleValue() {
		throw new RuntimeBootException("not implemented!");
	}

	@Override
	public String format() {
		throw new RuntimeBootException("not implemented!");
	}

	/**
	 * hashCode and equals throw as well, so instances cannot serve as keys in hash-based
	 * collections.
	 */
	@Override
	public int hashCode() {
		throw new RuntimeBootException("not implemented!");
	}

	@Override
	public int compareTo(Object o) {
		throw new RuntimeBootException("not implemented!");
	}
	
	@Override
	public boolean equals(Object o) {
		throw new RuntimeBootException("not implemented!");
	}
	
}
