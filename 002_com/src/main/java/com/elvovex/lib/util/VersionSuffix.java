package com.elvovex.lib.util;

/**
 * The optional one-letter suffix of a Version (e.g. "1.2.3b"). Written from its callers in
 * Version and VersionSerializer: code is the letter in "1.2.3b", label the word in "1.2.3-beta";
 * a higher ordinal ranks as the newer release. Id 0 stands for no suffix.
 */
public enum VersionSuffix {

	ALPHA("a", "alpha"),
	BETA("b", "beta");

	/** The one-letter code appended to the version number. */
	final String code;

	/** The readable label. */
	final String label;

	VersionSuffix(String code, String label) {
		this.code = code;
		this.label = label;
	}

	/**
	 * Returns the suffix with the given code.
	 * @throws IllegalArgumentException for an unknown code.
	 */
	public static VersionSuffix fromCode(String code) {
		for (VersionSuffix suffix : values()) {
			if (suffix.code.equals(code)) return suffix;
		}
		throw new IllegalArgumentException("Unknown version suffix \"" + code + "\".");
	}

	/** Returns the id stored for the suffix: 0 for none, else ordinal + 1. */
	public static byte toId(VersionSuffix suffix) {
		return (byte) (suffix == null ? 0 : suffix.ordinal() + 1);
	}

	/** Returns the suffix stored under the given id (0 gives null). */
	public static VersionSuffix fromId(byte id) {
		if (id == 0) return null;
		VersionSuffix[] suffixes = values();
		if (id < 0 || id > suffixes.length) {
			throw new IllegalArgumentException("Unknown version suffix id " + id + ".");
		}
		return suffixes[id - 1];
	}

}
