/*
 * Immutable single int value. A value of 0, whether from of, defaultMargin or parse of null or "",
 * returns the shared DEFAULT.
 */
package com.elvovex.lib.ui.layout3;

public final class Margin {
	
	private static final Margin DEFAULT = new Margin(0);
	
	public static Margin defaultMargin() {
		return of(0);
	}
	
	public static Margin of(int value) {
		if (value == 0) {
			return DEFAULT;
		} else {
			return new Margin(value);
		}
	}
	
	public static Margin parse(String str) {
		if (str == null || "".equals(str)) {
			return defaultMargin();
		} else {
			// Any other text must be a whole int such as "-3", or parseInt throws
			// NumberFormatException.
			return of(Integer.parseInt(str));
		}
	}
	
	private final int value;
	
	private Margin(int value) {
		this.value = value;
	}
	
	public int getValue() {
		return value;
	}
	
}
