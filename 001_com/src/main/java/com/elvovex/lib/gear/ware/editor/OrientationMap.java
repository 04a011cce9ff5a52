/*
 * Maps Key ordinals to case numbers: C to 1, V to 2 and all others to 0. A missing constant is
 * skipped through NoSuchFieldError.
 */
package com.elvovex.lib.gear.ware.editor;

import com.elvovex.lib.boot.input.keys.Key;

class OrientationMap {

	final static int[] $SwitchMap$com$elvovex$lib$boot$a$c$d$a$a = new int[Key.values().length];

	static {
		try {
			$SwitchMap$com$elvovex$lib$boot$a$c$d$a$a[Key.C.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$elvovex$lib$boot$a$c$d$a$a[Key.V.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
	}
	
}
