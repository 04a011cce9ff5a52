/*
 * Stands in as an IntegerQuantity that holds no value: the constructor drops its argument and each
 * overridden method throws RuntimeBootException, so longValue, intValue and toString, which route
 * through wholePart and format, fail as well.
 */
package com.elvovex.lib.a.d.numeric;

import com.elvovex.lib.boot.exception.RuntimeBootException;

/**
 * An Integer implementation which might be used as a place holder.
 * 
 */
public final class NotImplementedInteger extends IntegerQuantity {

	public NotImplementedInteger(int rawValue) {
		// ignore value.
	}

	@Override
	public int rawValue() {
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

	@Override
	public int hashCode() {
		throw new RuntimeBootException("not implemented!");
	}

	/**
	 * compareTo, equals and hashCode throw too, so instances cannot be sorted or stored in
	 * hash-based collections.
	 */
	@Override
	public int compareTo(Object o) {
		throw new RuntimeBootException("not implemented!");
	}
	
	@Override
	public boolean equals(Object o) {
		throw new RuntimeBootException("not implemented!");
	}
	
}
