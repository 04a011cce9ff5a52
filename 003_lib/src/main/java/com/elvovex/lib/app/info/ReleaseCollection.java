/*
 * Wraps a fixed array of releases for indexed access and for lookup by product key.
 */
package com.elvovex.lib.app.info;

import com.elvovex.lib.collection.ObjectList;

/**
 * This class provides a collection of all releases of an application.
 */

public class ReleaseCollection {
	
	private final ObjectList<Release> releases;
	
	public ReleaseCollection(Release[] releases) {
		this.releases = ObjectList.of(releases);
	}
	
	/**
	 * Scans linearly and compares each release's key with equals. The first match wins, and null
	 * means no release has that key.
	 */
	public Release findRelease(ProductKey software) {
		for (int i = 0; i < releases.size(); i++) {
			if (releases.get(i).getSoftware().equals(software)) {
				return releases.get(i);
			}
		}
		return null;
	}

	public int size() {
		return releases.size();
	}

	public Release get(int index) {
		return releases.get(index);
	}

}
