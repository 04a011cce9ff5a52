package com.elvovex.lib.i18n;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.a.h.f.plural.CardinalFormatter;
import com.elvovex.lib.a.h.f.plural.FallbackFormatter;

/**
 * Use this class to perform message formatting using the provided translations. The tokens like {0}, {1}, ...
 * are replaced by the translated arguments. Simple plural and select constructs like "{0, plural, ...}" and
 * "{0, select, ...}" are supported as well.
 *
 */
public final class MessageFormatter2 {

	private final static String placeholders[] = { 
		"{0}", "{1}", "{2}", "{3}", "{4}" 
	};
	private final static String argPrefixes[] = {
		"{0,", "{1,", "{2,", "{3,", "{4,"	
	};
	
	/**
	 * Each {n} becomes "[n]", showing where each argument lands; only indices 0 to 99 are filled.
	 */
	public static String formatIndexed(String format) {
		String[] args = new String[100];
		for (int i = 0; i < args.length; i++) {
			args[i] = "[" + i + "]"; 
		}
		return format(format, (Object[])args);
	}
	
	// token replacement
	public static String format(String format, Object... args) {
		return format(Locale.getDefault(), format, args);
	}
	
	// if no locale is supplied, arguments are translated for any locale
	public static String format(Locale locale, String format, Object... args) {
		// A null format is returned as null; null args leave the format unchanged.
		if (format == null) {
			// no format specified
			format = null;
		} else if (args != null) {
			for (int i = 0; i < args.length; i++) {
				// for errors in translation, replace by string null
				String arg;
				// A null argument prints as "<null>" instead of stopping the format.
				if (args[i] == null) {
					// this is a null string
					arg = "<null>"; 
				} else {
					if (locale != null) {
						arg = CurrentBundle.getBundle().translateFor(locale, args[i].toString());
					} else {
						arg = CurrentBundle.getBundle().translateAny(args[i].toString());
					}
				}
				
				// replace simple placeholder
				String placeholder = i < placeholders.length ? placeholders[i] : "{" + i + "}";
				if (format.contains(placeholder)) {
					try {
						format = StringUtil2.replace(format, placeholder, arg);
					} catch (Exception e) {
						try {
							Log.warn(e, "Error replacing " + placeholder + " in \"" + format +"\" with \"" + arg + "\".");
						} catch (Exception ee) {
							// ignore logging failures
						}
					}
				}
				
				// replace plural/select constructs
				String prefix = i < argPrefixes.length ? argPrefixes[i] : "{" + i + ",";
				int index = StringUtil2.indexOfOrEnd(format, prefix, 0);
				// indexOfOrEnd returns the length when nothing is found, which ends this loop.
				while (index < format.length()) {
					// we use a counter to find the closing brace not caught by internal braces
					int count = 1; 
					int endIndex = index + prefix.length();
					// The counter starts at 1 for the opening brace, so nested braces in plural or
					// select branches do not end the construct early; endIndex stops just past the
					// matching '}'.
					for (; endIndex < format.length() && count > 0; endIndex++) {
						char c = format.charAt(endIndex); 
						if (c == '{') {
							count++;
						} else if (c == '}') {
							count--;
						}
					}
					
					if (count == 0) {
						// ok, we got a match at endIndex
						int comma = StringUtil2.indexOfOrEnd(format, ',', index + prefix.length());
						if (comma < endIndex) {
							String type = format.substring(index + prefix.length(), comma).trim();
							String code = format.substring(comma + 1, endIndex - 1).trim();
							String replacement = null;

							try {
								// found type ...							
								if ("plural".equals(type)) {
									// Without a locale, English plural rules are used.
									replacement = CardinalFormatter.INSTANCE.format(locale != null ? locale : Locale.ENGLISH, code, arg);
								} else if ("select".equals(type)) {
									replacement = FallbackFormatter.INSTANCE.format(locale != null ? locale : Locale.ENGLISH, code, arg);
								} else {
									// type not found... insert arg
									Log.error("Couldn't locate type \"" + type + "\".");
									replacement = arg;
								}
							} catch (Exception e) {
								Log.error(e, "Error formatting data.");
								replacement = arg;
							}
							
							// update format string
							format = format.substring(0, index) + replacement + format.substring(endIndex);
							// The search restarts after the inserted text, so an argument
							// containing the prefix is not parsed again.
							index = StringUtil2.indexOfOrEnd(format, prefix, index + replacement.length());
						} else {
							// something wrong... will not be able to insert string correctly
							Log.error("Couldn't find comma for \"" + format + "\".");
							
							// update format string
							format = format.substring(0, index) +  arg + format.substring(endIndex); 
							index = StringUtil2.indexOfOrEnd(format, prefix, index + arg.length());		
						}
					} else {
						// ending brace not found... this is an error
						Log.error("Couldn't parse \"" + format + "\".");
						
						// done or else we get hung up!
						index = format.length();
					}
				}
			}
		}
		
		return format;
	}
	
}
