/*
 * Maps each Heading ordinal to a case number: NORTH 1, EAST 2, SOUTH 3, WEST 4, with 0 left for
 * any other constant.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.a.e.layout.Heading;

/** 
 * Switch table that maps direction ordinals to case indices.
 */
class DirectionSwitchMap {

	static final int[] $SwitchMap$com$elvovex$lib$core$graphics$compass$Direction = new int[Heading.values().length];

	static {
		try {
			// Each entry has its own try, so a heading missing at run time throws
			// NoSuchFieldError, which is swallowed, and the remaining entries are still filled.
			$SwitchMap$com$elvovex$lib$core$graphics$compass$Direction[Heading.NORTH.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$elvovex$lib$core$graphics$compass$Direction[Heading.EAST.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$elvovex$lib$core$graphics$compass$Direction[Heading.SOUTH.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$elvovex$lib$core$graphics$compass$Direction[Heading.WEST.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
	}

}
