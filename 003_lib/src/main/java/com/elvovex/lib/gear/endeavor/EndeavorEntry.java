package com.elvovex.lib.gear.endeavor;

import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.boot.handle.StoredResource;

/**
 * Provides a handle and its endeavor.
 * 
 * Note that equality only compares the handle as is, while ordering is by the endeavor's start time.
 */
public final class EndeavorEntry implements Comparable {

	private StoredResource key;
	private EndeavorView endeavor;

	public EndeavorView getEndeavor() {
		return endeavor;
	}

	@Override
	public int hashCode() {
		return key.hashCode();
	}

	@Override
	public boolean equals(final Object obj) {
		if (obj == null) return false;
		if (obj instanceof EndeavorEntry) {
			EndeavorEntry other = (EndeavorEntry) obj;
			return key.equals(other.key);
		} else {
			return false;
		}
	}
	
	public int compareStartTime(final EndeavorEntry other) {
		// A null other sorts after this entry.
		if (other != null) {
			// compare by time
			CalendarTime time = this.getEndeavor().getCache();
			CalendarTime otherTime = other.getEndeavor().getCache();
			
			// Equal times compare as 0 even for different handles.
			if (time.equals(otherTime)) {
				return 0;
			} else if (time.isBefore(otherTime)) {
				return -1;
			} else {
				return 1;
			}
		} else {
			// if other is null --> it sorts after this one
			return -1;
		}
	}
	
	@Override
	public final String toString() {
		return key.toString();
	}
	
	/**
	 * Note: sorts according to start time!
	 */
	@Override
	public int compareTo(final Object obj) {
		// Throws ClassCastException for non-entries.
		EndeavorEntry other = (EndeavorEntry) obj;
		return compareStartTime(other);
	}
	
}
