package com.elvovex.lib.text;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.i18n.CurrentBundle;
import com.elvovex.lib.i18n.Message;
import com.elvovex.lib.bidi.TextDirection;

/**
 * Utility to access the current message bundle.
 */
public final class Messages {

	/**
	 * Returns the locale at the given index.
	 */
	public static Locale lookupLocale(final int n) {
		// Every call fetches the current bundle afresh, so a bundle switch takes effect on the
		// next call.
		return CurrentBundle.getBundle().getLocale(n);
	}
	
	/**
	 * Returns the number of locales.
	 */
	public static int count() {
		return CurrentBundle.getBundle().size();
	}

	/**
	 * Translates the key in the current locale.
	 */
	public static String translate(final String key) {
		return CurrentBundle.getBundle().translate(key);
	}
	
	/**
	 * Translates the key in the current locale and formats with the given arguments.
	 */
	public static String translateFormat(final String format, final Object... arguments) {
		// The format string is passed as the key to translate and is then filled with the
		// arguments.
		return CurrentBundle.getBundle().format(format, arguments);
	}	

	/**
	 * Translates the key for a specific locale.
	 */
	public static String translateIn(Locale locale, String key) {
		return CurrentBundle.getBundle().translateFor(locale, key);
	}
	
	/**
	 * Translates the key for a specific locale and formats with the given arguments.
	 */
	public static String translateInFormat(Locale locale, String key, Object... arguments) {
		return CurrentBundle.getBundle().format(locale, key, arguments);
	}

	
	public static String translateKey(final String value) {
		return CurrentBundle.getBundle().translateAny(value);
	}
	
	public static String formatMessage(final String formatMessage, final Object... arguments) {
		// Unlike the translate methods, this does not go through the current bundle.
		return Message.encode(formatMessage, arguments);
	}	
	
	/**
	 * Translates the key and combines it with ": ".
	 */
	public static String prefixedMessage(final String prefixKey) {
		// The ": " is embedded by TextDirection rather than simply appended, so the colon keeps
		// its place in right-to-left text.
		return TextDirection.embed(translate(prefixKey), ": ");
	}
	
}
