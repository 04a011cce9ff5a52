/*
 * Desktop launch settings with one extra property map; a non-null map selects MappedFile storage.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk;

import java.util.Map;

/**
 * PC-specific initialization parameters.
 */
public final class DeskParams extends com.elvovex.lib.boot.plaf.impl.PlafSettings {
	
	public Map properties = null;

}
