/*
 * Holds the engine versions that the running code accepts, with a static current instance deciding
 * every compatibility check.
 */
package com.elvovex.lib.core.math.version;

/**
 * Summarizes the compatible engine versions.
 */
public final class EngineVersions {
	
	public static EngineVersions current = null;
	
	public static boolean isCompatible(EngineVersion version) {
		// A null current accepts every version, including null.
		return (EngineVersions.current == null) || EngineVersions.current.contains(version);
	}
	
	private EngineVersion[] versions = new EngineVersion[0];
	
	public boolean contains(EngineVersion version) {
		return this.indexOf(version) >= 0;
	}
	
	public int indexOf(EngineVersion version) {
		if (version != null) {
			for (int i=0; i<this.versions.length; i++) {
				// Matching is by number only; details are ignored.
				if (version.getVersion() == this.versions[i].getVersion()) {
					return i;
				}
			}
			return -1;
		} else {
			return -1;
		}
	}
	
}
