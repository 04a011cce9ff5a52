/*
 * Defines three trend states, and getValues returns a cached array instead of a fresh copy from
 * values().
 */
package com.elrefen.app.board2;

public enum Trend {
	
	RISE,
	EVEN,
	FALL,
	
	;
	
	private static final Trend[] allValues = values();
	public static Trend[] getValues() {
		return allValues;
	}
	
}
