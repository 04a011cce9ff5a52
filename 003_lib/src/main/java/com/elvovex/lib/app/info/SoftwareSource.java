package com.elvovex.lib.app.info;

/**
 * Provide access to the information about the software.
 */

public interface SoftwareSource {

	/**
	 * Returns the catalog-wide information shared by all releases.
	 */
	public SoftwareInfo getInfo();
		
	public ReleaseCollection getReleases();
	
	/**
	 * Looks up the rich description for one release key.
	 */
	public SoftwareDescription getRelease(ProductKey id);
	
}
