/*
 * Implements release lookups on top of the source's getters; subclasses must supply info, releases
 * and descriptions.
 */
package com.elvovex.lib.app.info;

import com.elvovex.lib.boot.control.BootController;

/**
 * Basic implementation for accessing releases.
 */

public abstract class SoftwareBase implements SoftwareSource {
	
	public final Release findRelease(ProductKey software) {
		return getReleases().findRelease(software);
	}
	
	/**
	 * The current build config creates the product key that selects the description.
	 */
	public final SoftwareDescription getCurrentRelease() {
		return this.getRelease(BootController.systemInfo.getBuildConfig().createAppPack());
	}

}
