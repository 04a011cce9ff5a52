package com.elvovex.lib.app.info;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elvovex.lib.locale.Locale;
import java.lang.reflect.Field;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The credits page (BrineNoApp's team credits): one line per entry with its translated role, as plain text or as label markup with links. */
class CreditListTest {

	private static Locale saved;

	@BeforeAll
	static void locale() throws Exception {
		Field f = Locale.class.getDeclaredField("defaultLocale");
		f.setAccessible(true);
		saved = (Locale) f.get(null);
		Locale.setDefault(Locale.ENGLISH);
	}

	@AfterAll
	static void restore() throws Exception {
		Field f = Locale.class.getDeclaredField("defaultLocale");
		f.setAccessible(true);
		f.set(null, saved);
	}

	@Test
	void creditsAsTextOrMarkup() {
		CreditList credits = new CreditList();
		credits.addEntry(new CreditEntry("CreditsDesign[i18n]: Design", "Contributor 1", "http://www.studio.example", "nick1"));
		credits.addEntry(new CreditEntry("CreditsMusic[i18n]: Music", "Contributor 2"));
		assertEquals("Design - Contributor 1 - nick1\nMusic - Contributor 2\n", credits.format(false, true));
		assertEquals("Design - {LINK:http://www.studio.example}Contributor 1{/LINK} - nick1{WRAP}Music - Contributor 2{WRAP}", credits.format(true, true));
		assertEquals("Design - Contributor 1 - nick1{WRAP}Music - Contributor 2{WRAP}", credits.format(true, false));
	}
}
