package com.elvovex.lib.gear.profile;

import com.elvovex.lib.a.e.layout.Heading;

// lookup table from Heading ordinals to switch case numbers
class StatisticsTypeSwitchMap {

	/**
	 * Entries left at zero mean no case; a missing constant is skipped quietly by the catches
	 * below.
	 */
	static final int[] $SwitchMap$com$elvovex$lib$a$g$b$b$d = new int[Heading.values().length];

	static {
		try {
			$SwitchMap$com$elvovex$lib$a$g$b$b$d[Heading.M.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$elvovex$lib$a$g$b$b$d[Heading.F.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$elvovex$lib$a$g$b$b$d[Heading.O.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
	}
	
}
