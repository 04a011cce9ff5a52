/*
 * A Keyed value that exposes a version as a CalendarTime and a cache as an Animatable.
 */
package com.elvovex.lib.gear.endeavor.cache;

import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.animation.tween.Animatable;
import com.elvovex.lib.locale.clock.CalendarTime;

public interface StatsSource extends Keyed {
	
	CalendarTime getVersion();
	
	Animatable getCache();
	
}
