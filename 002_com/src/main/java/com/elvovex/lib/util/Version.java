package com.elvovex.lib.util;

import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Represents a software version (release) with major, minor, and build value with an optional
 * suffix.
 * 
 */
public final class Version implements Comparable {

	public static final AbstractSerializer SERIALIZER = new VersionSerializer();

	// pre-defined version 1.0.0
	public static final Version ONE = new Version(1, 0, 0);
	
	/**
	 * Major version number ("number before .").
	 */
	short major;
	
	/**
	 * Minor version number ("number after .").
	 */
	short minor;
	
	/**
	 * Build version number.
	 */
	int build;
	
	/**
	 * Suffix info.
	 */
	VersionSuffix suffix;
	
	/**
	 * Nullary constructor for version 0.0.0.
	 */
	public Version() {
		this(0);
	}
	
	/**
	 * Constructs a version instance from API version passed in.
	 * @param major the major version number.
	 */
	public Version(int major){
		this(major, 0, 0, null);
	}
	
	/**
	 * Constructs a version instance from API version passed in.
	 * @param major the major version number.
	 * @param minor the minor version number.
	 * @param build the build version number.
	 */
	public Version(int major, int minor, int build){
		this(major, minor, build, null);
	}
	
	/**
	 * Constructs a version instance from API version passed in.
	 * @param major the major version number.
	 * @param minor the minor version number.
	 * @param build the build version number.
	 * @param suffix the release (or other) suffix.
	 */
	public Version(int major, int minor, int build, VersionSuffix suffix) {
		// Values past Short.MAX_VALUE pass this check but wrap when cast to short below, so major
		// and minor must stay within 0..32767.
		if (major < 0 || minor < 0 || build < 0) {
			throw new RuntimeException("Illegal version number: negative value encountered.");
		}
		
		this.major = (short) major;
		this.minor = (short) minor;
		this.build = build;
		this.suffix = suffix;
	}
	
	/**
	 * Parses version from string.
	 */
	public static Version parse(String s) {
		// sanity check
		if (s == null) return null;
		
		try {
			// parse the api version number
			int dotIndex = s.indexOf(".");
			// Expects "major.minor.build" with one optional trailing non-digit suffix code, e.g.
			// "1.2.3b"; any failure, including a missing dot, is rethrown as
			// IllegalArgumentException.
			short major = Short.parseShort(s.substring(0, dotIndex));
			int dotIndex2 = s.indexOf(".", dotIndex+1);
			short minor = Short.parseShort(s.substring(dotIndex+1, dotIndex2));
			// check if the last part is a number or a letter
			int build;
			VersionSuffix suffix; 
			// An empty string fails here and goes to the same exception.
			char endChar = s.charAt(s.length()-1);
			if (endChar >= '0' && endChar <= '9') {
				// read the rest
				build = Integer.parseInt(s.substring(dotIndex2+1));
				suffix = null;
			} else {
				// read the rest, chopping off the last char which is the "suffix"
				build = Integer.parseInt(s.substring(dotIndex2+1, s.length()-1));
				suffix = VersionSuffix.fromCode(String.valueOf(endChar));
			}
			// convert...
			return new Version(major, minor, build, suffix);
			
		} catch (Exception e) {
			throw new IllegalArgumentException("Cannot parse version number \""+ s +"\".", e);
		}
	}
	
	/**
	 * Returns the version number in a readable string format.
	 * @return the version of this API.
	 */
	public String formatVersion() {
		// display the API version
		return this.major + "." + this.minor + "." + this.build + (this.suffix != null ? this.suffix.code : "");
	}
	
	/**
	 * Returns the version number in a readable string format.
	 * @return the version of this API.
	 */
	public String formatVersionWithSuffix() {
		// display the API version
		return this.major + "." + this.minor + "." + this.build + (this.suffix != null ? "-"+ this.suffix.label : "");
	}
	
	/**
	 * Returns the major version ("number before .").
	 */
	public int getMajor() {
		return this.major;
	}
	
	/**
	 * Returns the minor version ("number after .").
	 */
	public int getMinor() {
		return this.minor;
	}
	
	/**
	 * Returns true if compareTo ranks this version before the other version (newer comes first).
	 */
	public boolean isNewerThan(Version other) {
		return this.compareTo(other) < 0;
	}
	
	/**
	 * Returns the hash for this object.
	 */
	@Override
	public int hashCode() {
		// Suffix is left out of the hash, so versions that differ only by suffix collide; equals
		// stays consistent with it.
		int code = this.major;
		code += (this.minor << 16); // shift and add
		code ^= this.build; // exclusive or
		return code;
	}
	
	/**
	 * Returns true if the version passed in matches this version exactly. The suffix is also considered.
	 */
	public boolean matchesVersion(Version otherVersion) {
		if (otherVersion == null) return false; // null never matches
		
		return this.major == otherVersion.major && this.minor == otherVersion.minor &&
				this.build == otherVersion.build && this.suffix == otherVersion.suffix;
	}
	
	/**
	 * Returns true if the given object is equal to this version object.
	 */
	@Override
	public boolean equals(Object other) {
		if (other != null) {
			if (other instanceof Version) {
				return this.matchesVersion((Version) other);
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
	
	/**
	 * The order is descending: a higher major, minor or build returns -1, so sorting puts newer
	 * versions first, and isNewerThan relies on this sign.
	 */
	@Override
	public int compareTo(Object object) {
		// sanity check
		if (object == null) return 1; // "null" always object smaller
		if (object instanceof Version == false) return 1; // other class smaller
		
		Version other = (Version) object;
		
		// compare major (higher numbers come first)
		if (this.major != other.major) {
			return this.major > other.major ? -1 : 1;
		}
		
		// compare minor
		if (this.minor != other.minor) {
			return this.minor > other.minor ? -1 : 1;
		}
		
		// compare build
		if (this.build != other.build) {
			return this.build > other.build ? -1 : 1;
		}
		
		// compare suffix
		if (this.suffix != other.suffix) {
			// With equal numbers, a version with no suffix ranks before any suffixed one, and a
			// higher suffix ordinal ranks before a lower one.
			if (this.suffix == null) return -1; // no suffix comes first
			if (other.suffix == null) return 1; // no suffix comes first
			
			return this.suffix.ordinal() > other.suffix.ordinal() ? -1 : 1;
		}
		
		return 0;		
	}
	
	@Override
	public String toString() {
		return this.formatVersion();
	}

}
