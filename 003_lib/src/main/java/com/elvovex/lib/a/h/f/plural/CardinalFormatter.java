/*
 * Turns a number string into its locale's cardinal plural keyword, such as "one" or "other", which
 * the inherited format method uses to pick the matching pattern branch.
 */
package com.elvovex.lib.a.h.f.plural;

import com.elvovex.lib.locale.Locale;

public final class CardinalFormatter extends PluralFormatter {
	// implementation of the cardinal plural format
	
	public static final CardinalFormatter INSTANCE = new CardinalFormatter(); // singleton
	
	private CardinalFormatter() {
	}

	@Override
	protected String formatKey(Locale l, String value) {
		if (value != null) {
			PluralCategory pluralCategory = PluralCategory.select(l, value, PluralKind.CARDINAL);
			return pluralCategory.toString();
		} else {
			// With no value there is nothing to classify, so the default "other" keyword is used.
			return PluralCategory.DEFAULT.toString();
		}
	}
}
