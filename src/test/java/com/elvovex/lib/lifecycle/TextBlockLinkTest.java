package com.elvovex.lib.lifecycle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.elvovex.lib.locale.Locale;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A link in a paragraph (the Guide's Homepage, mailto, Privacy Policy) is found where its text stands, as the document view's hit test asks. */
class TextBlockLinkTest {

	private static Locale saved;

	@BeforeAll
	static void locale() throws Exception {
		java.lang.reflect.Field f = Locale.class.getDeclaredField("defaultLocale");
		f.setAccessible(true);
		saved = (Locale) f.get(null);
		Locale.setDefault(Locale.ENGLISH);
	}

	@AfterAll
	static void restore() throws Exception {
		java.lang.reflect.Field f = Locale.class.getDeclaredField("defaultLocale");
		f.setAccessible(true);
		f.set(null, saved);
	}

	@Test
	void theLinkIsFoundOnItsOwnText() {
		NoopTask para = NoopTask.create("A detailed {LINK:https://www.studio.example/privacy.html}Privacy Policy{/LINK} is online.");
		String text = para.getRendered().toString();
		int start = text.indexOf("Privacy Policy");
		assertEquals("https://www.studio.example/privacy.html", para.getTextAt(start));
		assertEquals("https://www.studio.example/privacy.html", para.getTextAt(start + "Privacy Policy".length() - 1));
		assertNull(para.getTextAt(0));
		assertNull(para.getTextAt(start + "Privacy Policy".length()));
	}
}
