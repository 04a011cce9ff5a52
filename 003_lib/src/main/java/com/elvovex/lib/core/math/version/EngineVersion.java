/*
 * Pairs an integer engine version with a CalendarTime detail value. The constructor and fields are
 * package-private, so instances are created and filled through the package's serializer.
 */
package com.elvovex.lib.core.math.version;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.text.StringUtil2;

/**
 * Engine version: a version number plus details that must match for equality.
 */
public final class EngineVersion implements Comparable {
	
	public static final AbstractSerializer SERIALIZER = new EngineVersionSerializer();
	
	int version;
	CalendarTime details;
	
	EngineVersion() {
	}
	
	public int getVersion() {
		return this.version;
	}
	
	/**
	 * Using only the number stays consistent with equals, because equal instances must share it.
	 */
	@Override
	public final int hashCode() {
		// the version number serves as the hash code
		return this.version;
	}
	
	@Override
	public final boolean equals(Object other) {
		if (other != null) {
			if (other instanceof EngineVersion) {
				EngineVersion otherVersion = (EngineVersion)other;
				// Both the number and the details must match here, but compareTo looks only at the
				// number, so two versions with the same number and different details compare as 0
				// yet are not equal.
				return (otherVersion.version == this.version) && 
					otherVersion.details.equals(this.details);
			} else {
				return false; // never equal
			}
		} else {
			return false;
		}
	}

	@Override
	public final int compareTo(Object other) {
		if (other == null) {
			return -1; // not comparable
		} else if (!(other instanceof EngineVersion)) {
			return -1; // not comparable
		} else {
			EngineVersion otherVersion = (EngineVersion)other;
			if (this.version < otherVersion.version) {
				return -1;
			} else if (this.version > otherVersion.version) {
				return 1;
			} else {
				return 0;
			}
		}
	}

	@Override
	public final String toString() {
		return "Engine v." + StringUtil2.padNumber(version, 2);
	}
	
}
