/*
 * Holds a fixed base key, used as the Keyed key, and a CalendarTime entry that is filled in after
 * construction.
 */
package com.elvovex.lib.gear.cache.page2;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.locale.clock.CalendarTime;

/**
 * Page binding.
 *
 */

public final class PageBinding implements Keyed {
	
	final Key base;
	CalendarTime entry;

	public PageBinding(Key base) {
		this.base = base;
	}

	@Override
	public Key getKey() {
		return base;
	}

}
