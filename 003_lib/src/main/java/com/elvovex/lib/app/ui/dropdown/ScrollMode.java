/*
 * Three scroll modes, with values() cached once in a private array.
 */
package com.elvovex.lib.app.ui.dropdown;

/**
 * The scroll modes.
 */
public enum ScrollMode {
	NORM, ROLL, PUSH;
	
	private static final ScrollMode[] constants = values();
}
