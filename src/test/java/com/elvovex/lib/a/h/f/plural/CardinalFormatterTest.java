package com.elvovex.lib.a.h.f.plural;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elvovex.lib.locale.Locale;
import org.junit.jupiter.api.Test;

class CardinalFormatterTest {

	private static final String FORMAT = "=0{none} one{# plik} few{# pliki} other{# plików}";

	@Test
	void picksExactValueThenLocaleCategoryThenOther() {
		CardinalFormatter f = CardinalFormatter.INSTANCE;
		assertEquals("none", f.format(Locale.POLISH, FORMAT, "0"));
		assertEquals("1 plik", f.format(Locale.POLISH, FORMAT, "1"));
		assertEquals("22 pliki", f.format(Locale.POLISH, FORMAT, "22"));
		assertEquals("12 plików", f.format(Locale.POLISH, FORMAT, "12"));
		assertEquals("21 plików", f.format(Locale.POLISH, FORMAT, "21"));
	}

	@Test
	void fallsBackToFirstBodyThenRawValue() {
		CardinalFormatter f = CardinalFormatter.INSTANCE;
		assertEquals("3 items", f.format(Locale.ENGLISH, "{# items", "3"));
		assertEquals("7", f.format(Locale.ENGLISH, "no braces", "7"));
		// no locale: category "other"
		assertEquals("5 x", f.format(null, "one{# y} other{# x}", "5"));
	}

	@Test
	void rulesOfOtherLanguages() {
		assertEquals(PluralCategory.ONE, PluralCategory.select(Locale.FRENCH, "0", PluralKind.CARDINAL));
		assertEquals(PluralCategory.OTHER, PluralCategory.select(Locale.ENGLISH, "0", PluralKind.CARDINAL));
		assertEquals(PluralCategory.OTHER, PluralCategory.select(Locale.JAPANESE, "1", PluralKind.CARDINAL));
		assertEquals(PluralCategory.DEFAULT, PluralCategory.select(Locale.POLISH, "abc", PluralKind.CARDINAL));
	}
}
