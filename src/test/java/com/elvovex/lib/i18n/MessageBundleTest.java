package com.elvovex.lib.i18n;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elvovex.lib.collection.StringProperties;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.locale2.Country;
import com.elvovex.lib.locale2.Language;
import com.elvovex.lib.text.Messages;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Game texts: "[i18n]" keys looked up in the loaded bundle, filled with arguments, and stored messages translated on display. */
class MessageBundleTest {

	private static final String ARMIES = "army.count[i18n]: {0, plural, one{# army} other{# armies}} near {1}";

	private MessageBundle saved;
	private MessageBundle bundle;

	@BeforeEach
	void install() {
		saved = CurrentBundle.getBundle();
		StringProperties de = new StringProperties();
		de.set("army.count", "{0, plural, one{# Armee} other{# Armeen}} bei {1}");
		de.set("war.won", "{0} hat den Krieg gewonnen");
		de.set("nation.fr", "Frankreich");
		de.set("auto", "[i18na]Maschine");
		bundle = MessageBundle.of(new BundleMessages(Locale.GERMAN, de));
		CurrentBundle.setBundle(bundle);
	}

	@AfterEach
	void restore() {
		CurrentBundle.setBundle(saved);
		CurrentBundle.setAutomatic(false);
	}

	@Test
	void looksUpByLanguageFallsBackToDefaultAndFormatsPlurals() {
		assertEquals("3 Armeen bei Rom", bundle.format(Locale.GERMAN, ARMIES, 3, "Rom"));
		// an Austrian player gets the German bundle
		assertEquals("1 Armee bei Wien", bundle.format(Locale.of(Language.DE, Country.AT), ARMIES, 1, "Wien"));
		// no French bundle: the default text in the key
		assertEquals("1 army near Paris", bundle.format(Locale.FRENCH, ARMIES, 1, "Paris"));
		// machine translations only when switched on
		assertEquals("machine", bundle.translateFor(Locale.GERMAN, "auto[i18n]: machine"));
		CurrentBundle.setAutomatic(true);
		assertEquals("Maschine", bundle.translateFor(Locale.GERMAN, "auto[i18n]: machine"));
	}

	@Test
	void storedMessageIsTranslatedWithItsArgumentsWhenShown() {
		String stored = Messages.formatMessage("war.won[i18n]: {0} won the war", "nation.fr[i18n]: France");
		assertEquals("Frankreich hat den Krieg gewonnen", bundle.translateFor(Locale.GERMAN, stored));
		assertEquals("France won the war", bundle.translateFor(Locale.ENGLISH, stored));
	}
}
