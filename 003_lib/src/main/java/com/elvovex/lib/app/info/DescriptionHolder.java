package com.elvovex.lib.app.info;

import com.elvovex.lib.boot.lifecycle.Marker;

/**
 * Make the rich description available to the application.
 */

public final class DescriptionHolder implements Marker {
	
	// leave it at null by default -- the application will inject it!
	private static SoftwareDescription instance = null;
	
	/**
	 * Returns null until the application injects a description.
	 */
	public static SoftwareDescription get() {
		return instance;
	}
	
	/**
	 * Replaces the shared description for all later callers.
	 */
	public static void set(SoftwareDescription description) {
		instance = description;
	}

}
