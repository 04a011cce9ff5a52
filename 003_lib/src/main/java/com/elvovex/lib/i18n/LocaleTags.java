package com.elvovex.lib.i18n;

import com.elvovex.lib.locale.Locale;

/**
 * Handles the "[i18ni-<locale>]" prefix that marks a message with its locale.
 */
public final class LocaleTags {

	/** Parses a [i18ni-en-US] tag and returns the locale or null. */
	public static Locale parseLocale(String text) {
		if (text == null) return null;
		if (text.startsWith("[i18ni-")) {
			// Requires a closing "]"; without one indexOf returns -1 and substring throws.
			String locale = text.substring("[i18ni-".length(), text.indexOf("]"));
			return Locale.parse(locale);
		} else {
			// no locale
			return null;
		}
	}
	
	/** Strips a [i18ni-en-US] tag at the start of the message and
	 * returns the resulting message, or null if there is no such tag. */
	public static String stripLocale(String text) {
		if (text == null) return null;
		if (text.startsWith("[i18ni-")) {
			// With no "]" indexOf gives -1, so the whole text comes back unchanged.
			return text.substring(text.indexOf("]") + 1);
		} else {
			// no locale
			return null;
		}
	}
	
}
