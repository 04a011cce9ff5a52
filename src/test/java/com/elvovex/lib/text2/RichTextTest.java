package com.elvovex.lib.text2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elvovex.lib.locale.Locale;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The manual, FAQ and credits documents: one document written out as plain text, BB code (Steam) and HTML. */
class RichTextTest {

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
	void oneDocumentInEachFormat() {
		RichText doc = RichText.create(4).addBold("Rules").addText("Hold the <capital> & win.")
				.addList(new String[] {"one", "two"}).addPlain("end");
		assertEquals("Rules\n\nHold the <capital> & win.\n\n - one\n - two\n\nend\n\n", doc.format(TextFormat.TEXT, Locale.ENGLISH));
		assertEquals("Rules\n\nHold the <capital> & win.\n\n[list]\n[*]one\n[*]two\n[/list]\n\n[style size=\"85\"]end[/style]\n\n",
				doc.format(TextFormat.BB_CODE, Locale.ENGLISH));
		assertEquals("<h1>Rules</h1><br>\n<br>\nHold the &lt;capital&gt; &amp; win.<br>\n<ul>\n<li>one</li>\n<li>two</li>\n</ul>\n<br>\n<small>end</small><br>\n<br>\n",
				doc.format(TextFormat.HTML, Locale.ENGLISH));
	}

	@Test
	void tintWithABlendModeKeepsItsColour() {
		RichText doc = RichText.create(1).addText("a {TINT:ffffa0ff|M}red{/TINT} word");
		assertEquals("a [color=#FFA0FF]red[/color] word\n\n", doc.format(TextFormat.BB_CODE, Locale.ENGLISH));
		assertEquals("a <font color=\"#FFA0FF\">red</font> word<br>\n<br>\n", doc.format(TextFormat.HTML, Locale.ENGLISH));
	}
}
