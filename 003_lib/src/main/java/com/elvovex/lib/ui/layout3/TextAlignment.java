/*
 * Eight alignment constants in three groups, and VALUES holds the values() array taken once at
 * class load.
 */
package com.elvovex.lib.ui.layout3;

public enum TextAlignment {
	TEXT_L_VIEW_L,
	TEXT_C_VIEW_L,
	TEXT_R_VIEW_L,
	
	TEXT_L_VIEW_R,
	TEXT_C_VIEW_R,
	TEXT_R_VIEW_R,
	
	TEXT_B,
	TEXT_T;
	
	private static final TextAlignment[] VALUES = values(); 

}
