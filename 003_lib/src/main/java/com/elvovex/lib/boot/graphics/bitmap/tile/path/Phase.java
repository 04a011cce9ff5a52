/*
 * Four phase markers, one of which Path.phaseAt returns for each point index.
 */
package com.elvovex.lib.boot.graphics.bitmap.tile.path;

public enum Phase {
	INI_BEGIN, INI, MID, END;
	
	public final int index = ordinal();

	private static final Phase[] VALUES = values();
}
