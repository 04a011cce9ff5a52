/*
 * Filled once at class load, with 1, 2 and 3 at the ordinals of Gender.M, F and O; slots for any
 * other constants stay 0.
 */
package com.elvovex.lib.gear.profile;

import com.elvovex.lib.profile.model.Gender;

// lookup table from Gender ordinals to switch case numbers
class StatisticsTypeSwitchMap {

	static final int[] $SwitchMap$com$elvovex$lib$a$g$b$b$d = new int[Gender.values().length];

	static {
		// Each store has its own try, so a NoSuchFieldError for one constant leaves only that slot
		// at 0.
		try {
			$SwitchMap$com$elvovex$lib$a$g$b$b$d[Gender.M.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$elvovex$lib$a$g$b$b$d[Gender.F.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$elvovex$lib$a$g$b$b$d[Gender.O.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
	}
	
}
