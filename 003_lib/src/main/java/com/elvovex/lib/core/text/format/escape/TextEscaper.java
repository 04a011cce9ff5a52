package com.elvovex.lib.core.text.format.escape;

/**
 * Escapes free text for a double-quoted CSV value: every double quote is doubled, so the text can
 * hold commas, quotes and line breaks. The caller adds the surrounding quotes.
 * Written from its callers (the investigation and clan CSV exports).
 */
public final class TextEscaper {

	private TextEscaper() {
		// static only
	}

	/**
	 * Returns the text with its double quotes doubled; null stays null.
	 */
	public static String escape(String text) {
		if (text == null) {
			return null;
		}
		return text.replace("\"", "\"\"");
	}

}
