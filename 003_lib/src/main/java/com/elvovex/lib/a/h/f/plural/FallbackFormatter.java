package com.elvovex.lib.a.h.f.plural;

import com.elvovex.lib.locale.Locale;

public final class FallbackFormatter extends PluralFormatter {
	// implementation that uses the value itself as key
	
	public static final FallbackFormatter INSTANCE = new FallbackFormatter(); // singleton
	
	private FallbackFormatter() {
	}
	
	@Override
	protected String formatKey(Locale l, String value) {
		// The value string itself is the key, so "0{...}" and "1{...}" partials match numbers
		// without any locale rules.
		if (value != null) {
			return value;
		} else {
			// Null maps to "other" so the "other" partial is chosen instead of a key built from
			// null.
			return "other";
		}
	}
}
