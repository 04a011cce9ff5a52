/*
 * Press states of an on-screen key; getValues returns a cached copy of values().
 */
package com.elvovex.lib.app.clipboard;

public enum KeyState {

	NORM,
	ROLL,
	PUSH;

	private static final KeyState[] values;

	static {
		values = values();
	}

	public static KeyState[] getValues() {
		return values;
	}
}
