/*
 * Three styles Button applies to the pressed text through setText.
 */
package com.elvovex.lib.app.ui.dropdown;

public enum LinkState
{
	ORIGINAL,
	ROLLOVER,
	SELECTED;
	
	private static final LinkState[] VALUES = values();
	
}
