/*
 * Specializes Version2 to exactly three components, major, minor and patch, and converts from any
 * Version2 or parses through Version2.parse.
 */
package com.elvovex.lib.core.math.version;

import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Represents a semantic versioning number (version x.y.z - major.minor.patch).
 */
public final class SemanticVersion extends Version2 {
	
	public static final AbstractSerializer SERIALIZER14 = new SemanticVersionSerializer();

	public static final SemanticVersion ZERO = new SemanticVersion(0, 0, 0);
	public static final SemanticVersion ONE = new SemanticVersion(1, 0, 0);

	/**
	 * Creates 0.0.0.
	 */
	public SemanticVersion() {
		this(0);
	}

	/**
	 * Creates $major.0.0.
	 */
	public SemanticVersion(int major) {
		this(major, 0, 0);
	}

	public SemanticVersion(int major, int minor, int patch) {
		super(major, minor, patch);
	}
	
	public static SemanticVersion from(Version2 version) {
		if (version == null) {
			return null;
		} else if (version instanceof SemanticVersion) {
			return (SemanticVersion)version;
		} else {
			int major = version.count() >= 1 ? version.getComponent(0) : 0;
			int minor = version.count() >= 2 ? version.getComponent(1) : 0;
			int patch = version.count() >= 3 ? version.getComponent(2) : 0;
			return new SemanticVersion(major, minor, patch);
		}
	}

	public static SemanticVersion parse2(String version) {
		// Version2.parse yields EMPTY on failure, which from turns into 0.0.0; only a null string
		// gives null.
		return from(Version2.parse(version));
	}

	// Public Instance Methods:
	
	public int getMajor() {
		// Every constructor passes three components, so indexes 0 to 2 always exist.
		return this.getComponent(0);
	}
	
	public int getMinor() {
		return this.getComponent(1);
	}
	
	public int getPatch() {
		return this.getComponent(2);
	}

}
