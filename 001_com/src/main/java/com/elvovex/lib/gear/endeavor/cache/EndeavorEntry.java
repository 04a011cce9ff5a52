package com.elvovex.lib.gear.endeavor.cache;

import com.elvovex.lib.boot.platform.file.FileRef;
import com.elvovex.lib.core.meta.version.Version;

/**
 * An entry keeps track of the file and the header information.
 */
public final class EndeavorEntry implements Comparable {

	/** The endeavor file. */
	private FileRef file;
	
	/** The endeavor header. */
	private StatsSource source;
	
	public StatsSource getSource() {
		return source;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Equality and hash use only the file; ordering uses the version, so entries that compare
		// as 0 can still be unequal.
		return file.hashCode();
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object o) {
		// null check
		if (o == null) {
			return false;
		}
		
		// compare files
		if (o instanceof EndeavorEntry) {
			EndeavorEntry entry = (EndeavorEntry)o;
			return file.equals(entry.file);
		} else {
			return false;
		}
	}
	
	public int compareByVersion(EndeavorEntry entry) {
		// A null entry sorts after this one.
		if (entry != null) {
			Version version = getSource().getVersion();
			Version version2 = entry.getSource().getVersion();
			if (version.isSame(version2)) return 0;
			return version.isBefore(version2) ? -1 : +1;
		} else {
			return -1;
		}
	}
	
	@Override
	public final String toString() {
		return file.toString();
	}

	/* (non-Javadoc)
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
	@Override
	public int compareTo(Object o) {
		// Throws ClassCastException for anything other than an EndeavorEntry.
		return compareByVersion((EndeavorEntry)o);
	}
}
