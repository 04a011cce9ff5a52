package com.elvovex.lib.boot.plaf.impl.commondesk;

import com.elvovex.lib.base.io.store.CellStyle;
import com.elvovex.lib.boot.plaf.impl.PlatformConfig2;

/**
 * Configuration for the common desktop platforms.
 */
public final class CommonDeskSettings extends PlatformConfig2 {

	/**
	 * Cell storage for files in non-standard directory system. (default: null)
	 */
	public CellStyle storage = null;

}
