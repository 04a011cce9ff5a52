/*
 * Represents a version as an int array of any length. It parses the array from free text, formats
 * it with dots, and compares, orders and hashes by components. A parsed three-part result becomes
 * a SemanticVersion, and VersionSerializer reads and writes the raw array.
 */
package com.elvovex.lib.core.math.version;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.text.StringUtil2;

/**
 * Represent a version number.
 * 
 * Version numbers are in the general form x.y.z, x.y.z.w or x.y.z.w.v, 
 * or more if needed.
 */
public class Version2 implements Comparable {
	
	public static final AbstractSerializer SERIALIZER = new VersionSerializer();
	
	/**
	 * Zero-component value that parse returns on any failure; it equals every other empty version.
	 */
	public static final Version2 EMPTY = Version2.of(new int[0]);

	public static Version2 of(int... components) {
		return new Version2(components);
	}
	
	public static Version2 parse(String version) {
		if (version == null) {
			return null;
		}

		// Any exception in this block, such as a non-numeric part passed to Integer.parseInt, is
		// logged and mapped to EMPTY rather than thrown.
		try {
			// cut off strings before real numbers (e.g. "version 1.0")
			int index = StringUtil2.indexOfOrEnd2(version, "0123456789");
			
			// cut off text after (e.g. "1.0 PREVIEW" or "1.0 r34")
			int endIndex = StringUtil2.indexOfNotAnyOrEnd(version, "0123456789.", index);
			
			// cut off any trailing periods
			while (version.charAt(endIndex-1) == '.') endIndex--;
			version = version.substring(index, endIndex);
			
			// parse
			String[] parts = StringUtil2.splitChar(version, '.');
			int[] components = new int[parts.length];
			for (int i=0; i<parts.length; i++) {
				components[i] = Integer.parseInt(parts[i]);
			}
			
			// Only exactly three parts yield a SemanticVersion, so "2.1" stays a plain Version2
			// while "2.1.0" becomes SemanticVersion 2.1.0.
			if (components.length == 3) {
				return new SemanticVersion(components[0], components[1], components[2]);
			}
			
			return Version2.of(components);
		} catch (Exception e) {
			Log.debug(e, "Cannot parse version number \"" + version + "\" (returning 'invalid').");
			return EMPTY;
		}
	}
	
	final int[] components;
	
	/**
	 * The array is kept as given, not copied, so a caller that changes it later also changes this
	 * version.
	 */
	protected Version2(int... components) {
		this.components = components;
	}
	
	public final String format() {
		String value = "";
		for (int i=0; i<this.components.length; i++) {
			if (i >= 1) value += ".";
			value += this.components[i]; 
		}
		return value;
	}
	
	public final boolean hasComponents() {
		return this.components.length >= 1;
	}
	
	public final int getComponent(int index) {
		return this.components[index];
	}
	
	public final int count() {
		return components.length;
	}
	
	/**
	 * Because compareTo is negative when this is newer, a result of 0 or less means this is the
	 * same version or a newer one.
	 */
	public final boolean isAtLeast(Version2 other) {
		return this.compareTo(other) <= 0;
	}
	
	public final boolean isOlderThan(Version2 other) {
		return this.compareTo(other) > 0;
	}
	
	@Override
	public final int hashCode() {
		int result = 0;
		for (int i=0; i<this.components.length; i++) {
			// Each component is shifted in by eight bits, so 1.2.3 hashes to 66051; components
			// above 255, or more than four parts, overlap.
			result = (result << 8) | this.components[i];
		}
		return result;
	}
	
	public final boolean equalsVersion(Version2 other) {
		if (other != null) {
			if (this.components.length != other.components.length) return false;
			for (int i=0; i<this.components.length; i++) {
				if (this.components[i] != other.components[i]) return false;
			}
			return true;
		} else {
			return false;
		}
	}
	
	@Override
	public final boolean equals(Object other) {
		if (other instanceof Version2) {
			// A SemanticVersion and a plain Version2 with the same components are equal, since
			// only the arrays are compared.
			return this.equalsVersion((Version2)other);
		} else {
			return false; // never equal
		}
	}
	
	@Override
	public final int compareTo(Object other) {
		if (other instanceof Version2) {
			Version2 otherVersion = (Version2)other;
			
			// compare all given version components
			int min = MathUtil.min(this.components.length, otherVersion.components.length);
			for (int i=0; i<min; i++) {
				// The order runs newest first: a higher component returns -1, so 2.0 against 1.9
				// gives -1.
				if (this.components[i] > otherVersion.components[i]) {
					return -1;
				} else if (this.components[i] < otherVersion.components[i]) {
					return 1;
				}
			}
			
			// more version components make more versions (e.g. 1.2.1 > 1.2)
			if (this.components.length > otherVersion.components.length) {
				return -1;
			} else if (this.components.length < otherVersion.components.length) {
				return 1;
			}
			
			// must be equal
			return 0;
		} else {
			return -1; // not comparable
		}
	}
	
	@Override
	public final String toString() {
		return this.format();
	}
	
}
