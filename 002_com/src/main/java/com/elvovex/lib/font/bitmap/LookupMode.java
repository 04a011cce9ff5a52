/*
 * Three lookup modes; VALUES holds one copy of the values() array.
 */
package com.elvovex.lib.font.bitmap;

enum LookupMode {
	FIND_POS,
	FIND_LOC,
	RENDER;

	private static final LookupMode[] VALUES = values();
}
