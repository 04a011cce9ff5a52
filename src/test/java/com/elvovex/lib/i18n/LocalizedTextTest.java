package com.elvovex.lib.i18n;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.locale2.Country;
import com.elvovex.lib.locale2.Language;
import org.junit.jupiter.api.Test;

/** Texts written in several languages (editor text entries, balloon texts): encoded into one string, parsed back, and shown in the viewer's language or the default. */
class LocalizedTextTest {

	@Test
	void multiLanguageTextRoundTripsAndShowsPerLanguage() {
		LocalizedText text = new LocalizedText("Hold [the] capital");
		text.put("Haltet die Hauptstadt", Locale.GERMAN);
		text.put("Tenez la capitale", Locale.FRENCH);
		String encoded = text.encode();

		LocalizedText back = LocalizedText.parse(encoded);
		assertEquals("Hold [the] capital", back.getDefaultText());
		assertEquals(2, back.size());
		assertEquals("Haltet die Hauptstadt", back.getText(Locale.GERMAN));
		assertEquals("Tenez la capitale", back.getText(Locale.FRENCH));

		MessageBundle bundle = MessageBundle.EMPTY;
		assertEquals("Tenez la capitale", bundle.translateFor(Locale.FRENCH, encoded));
		assertEquals("Haltet die Hauptstadt", bundle.translateFor(Locale.of(Language.DE, Country.AT), encoded));
		assertEquals("Hold [the] capital", bundle.translateFor(Locale.JAPANESE, encoded));
		assertEquals("Hold [the] capital", bundle.translateFor(null, encoded));
	}
}
