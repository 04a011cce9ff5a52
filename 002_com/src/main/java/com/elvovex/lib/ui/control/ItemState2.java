/*
 * Three visual states a toggle item moves through under pointer input.
 */
package com.elvovex.lib.ui.control;

public enum ItemState2 {

	NORMAL, ROLLOVER, PRESSED;
	
	private static final ItemState2[] VALUES = values();
	
}
