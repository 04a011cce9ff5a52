package com.elvovex.lib.locale;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.elvovex.lib.locale2.Country;
import com.elvovex.lib.locale2.Language;
import org.junit.jupiter.api.Test;

/** Choosing the game's language: bundle file codes are parsed, and the player's locale is matched to the best translation on offer. */
class LocaleMatchTest {

	@Test
	void parsesBundleCodesAndPicksTheBestTranslation() {
		assertSame(Locale.PORTUGUESE_BRAZIL, Locale.parse("pt_BR"));
		assertSame(Locale.PORTUGUESE_BRAZIL, Locale.parse("ptBR"));
		assertSame(Locale.GERMAN, Locale.parse("de"));
		assertEquals("pt_br", Locale.parse("pt_BR").getUnderscoreCode(false));
		assertEquals(Locale.of(Language.DE, Country.AT), Locale.parse("de_AT"));

		Locale[] offered = {Locale.ENGLISH, Locale.SPANISH, Locale.SPANISH_LATIN_AMERICA, Locale.CHINESE_TAIWAN, Locale.PORTUGUESE_BRAZIL};
		assertSame(Locale.SPANISH_LATIN_AMERICA, Locale.findBestMatch(offered, Locale.SPANISH_LATIN_AMERICA));
		assertSame(Locale.SPANISH_LATIN_AMERICA, Locale.findBestMatch(offered, Locale.of(Language.ES, Country.MX)));
		assertSame(Locale.SPANISH, Locale.findBestMatch(offered, Locale.of(Language.ES, Country.ES)));
		assertSame(Locale.ENGLISH, Locale.findBestMatch(offered, Locale.ENGLISH_UK));
		assertSame(Locale.PORTUGUESE_BRAZIL, Locale.findBestMatch(offered, Locale.PORTUGUESE));
		assertSame(Locale.CHINESE_TAIWAN, Locale.findBestMatch(offered, Locale.of(Language.ZH, Country.HK)));
		assertNull(Locale.findBestMatch(offered, Locale.JAPANESE));
	}
}
