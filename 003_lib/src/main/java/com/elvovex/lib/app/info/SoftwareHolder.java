package com.elvovex.lib.app.info;

import com.elvovex.lib.app.catalog.ElvoVexCatalog;
import com.elvovex.lib.boot.lifecycle.Marker;

/**
 * Make the system information available to the application. This is different to the 
 * system information as it not only tells you about the system but about the software.
 */

public final class SoftwareHolder implements Marker {
	
	// by default, the catalog with the generic info (unable to pick current release)
	private static SoftwareSource instance = ElvoVexCatalog.INSTANCE;
	
	/**
	 * Until set is called this returns the default catalog, which cannot pick the current release.
	 */
	public static SoftwareSource get() {
		return instance;
	}
	
	/**
	 * Replaces the source for every later caller; nothing stops a null from being stored.
	 */
	public static void set(SoftwareSource software) {
		instance = software;
	}

}
