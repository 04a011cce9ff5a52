package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.elvovex.lib.a.e.text.MonospacedFont;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.i18n.CurrentBundle;
import com.elvovex.lib.i18n.MessageBundle;
import com.elvovex.lib.i18n.Messages;
import com.elvovex.lib.pipeline.ViewFactory;

/**
 * Desktop diagnostics of the glyphs of the current font: which characters it can show, and which
 * characters of the translations it cannot.
 */
public final class GlyphTool {

	private GlyphTool() {
	}

	/**
	 * Checks the texts of every translation of the current message bundle against the current
	 * font and passes the report (one line per locale: the locale, the number of missing
	 * characters and the characters themselves) to the callback as a String. Without a font, the
	 * callback fails.
	 */
	public static void detect(Callback callback) {
		try {
			MonospacedFont font = ViewFactory.getCurrentSurface();
			if (font == null) {
				throw new IllegalStateException("No font to check the glyphs of.");
			}
			MessageBundle bundle = CurrentBundle.getBundle();
			StringBuilder report = new StringBuilder();
			for (int i = 0; i < bundle.size(); i++) {
				Messages messages = bundle.getMessages(i);
				StringBuilder missing = new StringBuilder();
				String[] keys = messages.getKeys();
				for (int k = 0; k < keys.length; k++) {
					String text = messages.getMessage(keys[k]);
					if (text == null) {
						continue;
					}
					for (int c = 0; c < text.length(); c++) {
						char chr = text.charAt(c);
						// whitespace and control characters need no glyph
						if (chr > ' ' && !font.hasGlyph(chr) && missing.indexOf(String.valueOf(chr)) < 0) {
							missing.append(chr);
						}
					}
				}
				report.append(messages.getLocale()).append(": ").append(missing.length()).append(" missing: ").append(missing).append('\n');
			}
			callback.succeed(report.toString());
		} catch (Exception e) {
			callback.fail(e);
		}
	}

	/**
	 * Returns every character of the Basic Multilingual Plane (from the space on) that the current
	 * font has a glyph for, in code order; empty without a font.
	 */
	public static String getAvailability() {
		MonospacedFont font = ViewFactory.getCurrentSurface();
		StringBuilder available = new StringBuilder();
		if (font != null) {
			for (char chr = ' '; chr < Character.MAX_VALUE; chr++) {
				if (font.hasGlyph(chr)) {
					available.append(chr);
				}
			}
		}
		return available.toString();
	}
}
