package com.elvovex.lib.gear.discovery;

import com.elvovex.lib.boot.schedule.Callback;

/**
 * Discovers the map of services.
 */
public interface Discoverer {

	/**
	 * Implementations report a DiscoveryResult or a LocalizedException through the callback.
	 */
	public void discover(Callback callback);
	
}
