package com.elvovex.lib.a.h.f.plural;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.text.StringUtil2;

public abstract class PluralFormatter implements PluralFormat {
	// this class is for a simple, language agnostic plural format implementations
	
	protected PluralFormatter() {
	}
	
	/**
	 * Lookup order is exact "=value" key, then the locale category, then "other", then the first
	 * brace body at all; the first match wins.
	 */
	public final String format(Locale language, String format, String value) {
		/*
		 * Formats:
		 *  # = value
		 *  =0{blank} =1{odd} =2{even[+# many+]} =other{even[+# many+]} other{#=even#plus}
		 *  =0 {blank} =1 {odd} =2 {even[+# many+]} =other {even[+# many+]} other{#=even#plus}
		 *  0{blank} 1{odd} [2{even[+# many+]}] [4{even[+# many+]}] other{#=even#plus}
		 *  0 {blank} 1 {odd} [2 {even[+# many+]}] [4 {even[+# many+]}] other {#=even#plus}
		 *  other{#=even#plus}
		 *  other {#=even#plus}
		 *  {#=even#plus}
		 */
		
		// =
		String key = "=" + value + "{";
		// Exact-value keys come first so "=0{...}" overrides a category that would also cover 0.
		int i = format.indexOf(key);
		if (i>=0) {
			return extractBody(format, i + key.length(), value);
		}
		key = "=" + value + " {";
		i = format.indexOf(key);
		if (i>=0) {
			return extractBody(format, i + key.length(), value);
		}
		
		// no equal sign: category or exact key
		String category = this.formatKey(language, value);
		
		// at begin, and at a space starting new partial
		key = category + "{";
		// A plain substring search, so a category name appearing inside an earlier key or body
		// text can match before the intended partial.
		i = format.indexOf(key);
		if (i>=0) {
			return extractBody(format, i + key.length(), value);
		}
		key = category + " {";
		i = format.indexOf(key);
		if (i>=0) {
			return extractBody(format, i + key.length(), value);
		}
		
		// other
		key = "other{";
		i = format.indexOf(key);
		if (i>=0) {
			return extractBody(format, i + key.length(), value);
		}
		key = "other {";
		i = format.indexOf(key);
		if (i>=0) {
			return extractBody(format, i + key.length(), value);
		}
				
		// last resort
		key = "{";
		// With no keyword left, the first "{" in the string supplies the body, e.g. "{# items}"
		// with value "3" gives "3 items".
		i = format.indexOf(key);
		if (i>=0) {
			return extractBody(format, i + key.length(), value);
		}
		
		// Without any brace the raw value is returned unchanged, so the caller still gets readable
		// output.
		Log.warn("Cannot parse formatting \"" + format + "\".");
		return value; // anyway
	}
	
	private String extractBody(String format, int from, String value) {
		// An unclosed body runs to the end of the string, assuming indexOfOrEnd returns the length
		// when no '}' follows.
		int i = StringUtil2.indexOfOrEnd(format, '}', from);
		String partial = format.substring(from, i);
		// Every "#" in the chosen body becomes the value, e.g. "#=even#plus" with "2" gives
		// "2=even2plus".
		partial = StringUtil2.replace(partial, "#", value);
		return partial;
	}
	
	protected abstract String formatKey(Locale language, String value);
}
