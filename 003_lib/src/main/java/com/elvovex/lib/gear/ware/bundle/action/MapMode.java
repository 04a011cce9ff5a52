/*
 * Load modes for map panels and screens; among set modes, MapLoadTask adds vote counting only for
 * FORMAL.
 */
package com.elvovex.lib.gear.ware.bundle.action;

public enum MapMode {
	MODDED,
	NORMAL,
	SELECT,
	SELECT_FEATURE,
	FORMAL,
	RECENT;	
	
	private static final MapMode[] VALUES = values();
	
}
