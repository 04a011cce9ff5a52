package com.elvovex.lib.gear.endeavor.cache;

import com.elvovex.lib.ids.Keyed;
import com.elvovex.lib.core.media.Picture;
import com.elvovex.lib.core.meta.version.Version;

/**
 * Header data for an endeavor: its version and a cached picture.
 */
public interface StatsSource extends Keyed {
	
	Version getVersion();
	
	Picture getCache();
	
}
