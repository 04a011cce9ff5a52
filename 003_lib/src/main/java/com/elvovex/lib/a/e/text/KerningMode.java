/*
 * Modes passed as the horizontal and vertical alignment arguments of text renderer methods.
 */
package com.elvovex.lib.a.e.text;

public enum KerningMode {

	NATURAL,
	NATURAL_OPPOSITE,
	POPULAR,
	POPULAR_OPPOSITE,
	CENTRED,
	;
	
	private final static KerningMode[] ALL = KerningMode.values();
	
	
}
