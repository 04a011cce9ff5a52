package com.elvovex.lib.text.export;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text2.RichText;

/** Text saved as RTF: style groups nest as the styles do, and control characters are escaped. */
class RtfExporterTest {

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
	void aColourChangeKeepsTheBoldInsideIt() {
		String rtf = RtfExporter.INSTANCE.toRtf(RichText.create().addText("{TINT:FF0000}x{BOLD}y{TINT:00FF00}z{/TINT}w{/BOLD}{/TINT}v"));
		assertTrue(rtf.contains("{\\cf4 {\\b z}}"), rtf);
		assertTrue(rtf.contains("{\\cf3 {\\b w}}v"), rtf);
	}

	@Test
	void aControlCharacterIsAnEscapedHexByte() {
		assertTrue(RtfExporter.INSTANCE.toRtf(RichText.create().addText("a\tb")).contains("a\\'09b"));
	}
}
