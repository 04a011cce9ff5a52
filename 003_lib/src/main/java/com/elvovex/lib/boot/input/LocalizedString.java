package com.elvovex.lib.boot.input;

/**
 * A name given as a translation key of the form "Key[i18n]: Default text"; equal keys make equal
 * names, so it can serve as a lookup key.
 */
public final class LocalizedString {

	private static final String MARKER = "[i18n]: ";

	private final String key;

	public LocalizedString(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}

	/**
	 * The default text: what follows the "[i18n]: " marker, or the whole key without one.
	 */
	@Override
	public String toString() {
		int index = key.indexOf(MARKER);
		return (index >= 0) ? key.substring(index + MARKER.length()) : key;
	}

	@Override
	public boolean equals(Object o) {
		return (o instanceof LocalizedString) && key.equals(((LocalizedString)o).key);
	}

	@Override
	public int hashCode() {
		return key.hashCode();
	}
}
