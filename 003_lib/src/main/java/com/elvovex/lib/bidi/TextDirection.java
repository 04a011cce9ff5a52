package com.elvovex.lib.bidi;

/**
 * The direction text runs in: left to right (Latin, Cyrillic, ...) or right to left (Arabic, Hebrew, ...).
 */
public enum TextDirection {

	L2R("l2r", "Left to Right"),
	R2L("r2l", "Right to Left");

	/** Right-to-left mark: a strong right-to-left character with no glyph. */
	private static final char RLM = '\u200F';

	private final String code;
	private final String label;

	private TextDirection(String code, String label) {
		this.code = code;
		this.label = label;
	}

	/** The code the direction is stored under, e.g. "l2r". */
	public String getCode() {
		return code;
	}

	public String getLabel() {
		return label;
	}

	/** Returns the direction stored under the code, or null for null or an unknown code. */
	public static TextDirection fromCode(String code) {
		if (code != null) {
			for (TextDirection direction : values()) {
				if (direction.code.equals(code)) {
					return direction;
				}
			}
		}
		return null;
	}

	/**
	 * The direction of the first character with a strong direction; text without one (digits, spaces,
	 * punctuation only) counts as left to right.
	 */
	public static TextDirection detect(CharSequence text) {
		if (text != null) {
			for (int i = 0; i < text.length(); i++) {
				switch (Character.getDirectionality(text.charAt(i))) {
					case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
					case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
					case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
						return L2R;
					case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
					case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
					case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
					case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
						return R2L;
					default:
						break;
				}
			}
		}
		return L2R;
	}

	/**
	 * Appends the suffix (punctuation such as ": ") to the text so that it stays at the end of the text in
	 * its direction: after right-to-left text a right-to-left mark goes in between, as neutral punctuation
	 * would otherwise take the direction of the surrounding paragraph.
	 */
	public static String embed(String text, String suffix) {
		if (detect(text) == R2L) {
			return text + RLM + suffix;
		} else {
			return text + suffix;
		}
	}

	/**
	 * Whether text may be broken into lines at the character: spaces, tabs and the line feed (the
	 * wrapping loops consume the char a line breaks at), but not no-break spaces.
	 */
	public static boolean isLayoutWhitespace(char c) {
		if (c == '\u00A0' || c == '\u2007' || c == '\u202F') return false;
		return c == ' ' || c == '\t' || c == '\n' || Character.getType(c) == Character.SPACE_SEPARATOR;
	}

	/** Whether the character is any kind of white space, line breaks and no-break spaces included. */
	public static boolean isWhitespace(char c) {
		return Character.isWhitespace(c) || Character.isSpaceChar(c);
	}

}
