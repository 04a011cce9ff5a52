/*
 * Chooses PNG, or the pict container with smooth or pixely scaling.
 */
package com.elvovex.lib.pict;

public enum PictFormat {
		
	PNG,
	INT_SMOOTH,
	INT_PIXELY;
	
	private final static PictFormat[] VALUES = PictFormat.values();

	
}
