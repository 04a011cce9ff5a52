/*
 * Summary of an endeavor: its session, a cache time and a stats picture; the key defaults to the
 * session, and EndeavorEntry orders entries by getCache.
 */
package com.elvovex.lib.gear.endeavor;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.identity.Session;

/**
 * Endeavor summary data.
 */
public interface EndeavorView extends Keyed {
	Session getInfo();

	CalendarTime getCache();

	Picture2 getStats();

	@Override
	default Key getKey() {
		return getInfo();
	}

}
