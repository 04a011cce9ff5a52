package com.elvovex.lib.boot.plaf.impl.commondesk;

import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.boot.plaf.impl.PlatformConfig;

/**
 * Configuration for the common desktop platforms.
 */
public final class CommonDeskSettings extends PlatformConfig {

	/**
	 * Cell storage for files in non-standard directory system. (default: null)
	 */
	public OrderedMap storage = null;

}
