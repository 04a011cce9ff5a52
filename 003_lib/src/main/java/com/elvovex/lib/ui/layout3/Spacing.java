/*
 * Immutable single int value. The value 0, from of, defaultValue or parse of null or "", always
 * returns the shared DEFAULT.
 */
package com.elvovex.lib.ui.layout3;

public final class Spacing {
	
	private static final Spacing DEFAULT = new Spacing(0);
	
	public static Spacing defaultValue() {
		return of(0);
	}
	
	public static Spacing of(int value) {
		if (value == 0) {
			return DEFAULT;
		} else {
			return new Spacing(value);
		}
	}
	
	public static Spacing parse(String str) {
		if (str == null || "".equals(str)) {
			return defaultValue();
		} else {
			// The text must be a whole int with no spaces, or parseInt throws
			// NumberFormatException.
			return of(Integer.parseInt(str));
		}
	}
	
	private final int value;
	
	private Spacing(int value) {
		this.value = value;
	}
	
	public int getValue() {
		return value;
	}
	
}
