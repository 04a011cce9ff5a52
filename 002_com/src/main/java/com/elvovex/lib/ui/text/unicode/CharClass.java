package com.elvovex.lib.ui.text.unicode;

/**
 * Character classes used when text is shown with visible marks (text.bidi.BidiMarkVisualizer).
 */
public final class CharClass {

	private CharClass() {
	}

	/**
	 * Whether the character is Java white space (space, tab, line breaks and the other
	 * breaking space characters).
	 */
	public static boolean isWhitespace(char c) {
		return Character.isWhitespace(c);
	}

	/**
	 * Whether the character is a Unicode separator: a space, line or paragraph separator
	 * (no-break spaces included).
	 */
	public static boolean isSeparator(char c) {
		return Character.isSpaceChar(c);
	}

}
