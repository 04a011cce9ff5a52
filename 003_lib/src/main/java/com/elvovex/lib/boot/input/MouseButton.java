/*
 * Lists five mouse buttons, each of which prints as its one-letter label.
 */
package com.elvovex.lib.boot.input;

/**
 * The mouse buttons.
 */
public enum MouseButton {

	L("L"),
	R("R"),
	M("M"),
	B("B"),
	F("F");
	
	// --- static lookup ---
	
	private static final MouseButton[] VALUES = values();
	
	/**
	 * Returns the same cached array on each call, so changing its contents changes them for every
	 * caller.
	 */
	public static MouseButton[] all() {
		return VALUES;
	}
	
	// --- type values ---
	
	private final String label;

	private MouseButton(String label) {
		this.label = label;
	}
	
	@Override
	public String toString() {
		return label;
	}
	
}
