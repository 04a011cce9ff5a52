package com.elvovex.lib.boot.app;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.core.math.version.SemanticVersion;

/**
 * Contains version/time validity information.
 */
public final class VersionValidity {
	
	//static
	
	public static final AbstractSerializer SERIALIZER = new VersionValiditySerializer();
	
	
	//impl
	
	SemanticVersion version;
	/**
	 * The record's time in milliseconds, used for the one-week grace period in isValid.
	 */
	CalendarTime timestamp;

	/**
	 * Package-private, so instances come from the serializer.
	 */
	VersionValidity() {
	}

	/**
	 * Returns true if the current version is valid.
	 * 
	 * @return Returns true if current version is valid with respect to this validity information.
	 * @see #isValid(int, int)
	 */
	public boolean isCurrentVersionValid() {
		// Compares only the app's major.minor, so the patch number never affects validity.
		SemanticVersion current = BootController.systemInfo.getBuildConfig().getBuild();
		return isValid(current.getMajor(), current.getMinor());
	}

	/**
	 * Returns true if the given version with respect to this validity is still considered valid.
	 * 
	 * <p>A version is valid if:</p>
	 * <ul>
	 * <li>It's newer or at the same version x.y</li>
	 * <li>It's at most one lower version x.y, so x.(y-1), and this record is not older than a week</li>
	 * <li>It's lower than that, but the build is a development build (lenient) or the version is 0.0</li>
	 * </ul>
	 * 
	 * @return Returns true if the given version is valid with respect to this validity information.
	 */
	public boolean isValid(int major, int minor) {
		// Example with record 1.5: 1.5, 1.9 and 2.0 pass here. 1.4 passes only if the record is
		// under a week old. 1.3 and 0.9 pass only when lenient.
		if ((major > version.getMajor()) || ((major == version.getMajor()) && (minor >= version.getMinor()))) {
			// this version is newer, so we consider ok
			return true;
		} else if ((major < version.getMajor()) || (minor+1 < version.getMinor())) {
			// much lower version: only accepted when lenient or for 0.0
			if ((BootController.systemInfo.getBuildConfig().isDevel()) || ((major == 0) && (minor == 0))) {
				return true;				
			} else {
				return false;				
			}
		} else if (timestamp.getTime() < CalendarTime.currentMillis() - (7 * 24 * 60 * 60 * 1000)) {
			// version is too old (record is more than a week old)   
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Returns a pattern matching all patch versions of this major.minor version.
	 * 
	 * <p>Example output: 1.2.*
	 */
	public String toVersionPattern() {
		// Example: a record of 1.2.7 gives "1.2.*".
		return version.getMajor() + "." + version.getMinor() + ".*";
	}

}
