package com.elvovex.lib.json;

/**
 * Character rules of the relaxed JSON text the formatter writes.
 */
final class JsonChars {

	private JsonChars() {
	}

	/** True for space, tab, newline and carriage return. */
	static boolean isWhitespace(int c) {
		return c == ' ' || c == '\t' || c == '\n' || c == '\r';
	}

	/**
	 * Returns the number that the text starts with, or null if it does not read as a JSON number.
	 * With stopAtNext the number may be followed by whitespace and then a comma, closing bracket
	 * or comment start (as a reader stops there); otherwise only whitespace may follow.
	 * Examples: "12" and "-1.5e3" give numbers; "12 apples" and "1." give null.
	 */
	static JsonValue findSpecial(String text, boolean stopAtNext) {
		int length = text.length();
		int i = 0;
		if (i < length && text.charAt(i) == '-') {
			i++;
		}
		int intStart = i;
		while (i < length && isDigit(text.charAt(i))) {
			i++;
		}
		int intDigits = i - intStart;
		if (intDigits == 0) {
			return null;
		}
		// no leading zeros ("01" is not a number)
		if (intDigits > 1 && text.charAt(intStart) == '0') {
			return null;
		}
		if (i < length && text.charAt(i) == '.') {
			i++;
			int fracStart = i;
			while (i < length && isDigit(text.charAt(i))) {
				i++;
			}
			if (i == fracStart) {
				return null;
			}
		}
		if (i < length && (text.charAt(i) == 'e' || text.charAt(i) == 'E')) {
			i++;
			if (i < length && (text.charAt(i) == '+' || text.charAt(i) == '-')) {
				i++;
			}
			int expStart = i;
			while (i < length && isDigit(text.charAt(i))) {
				i++;
			}
			if (i == expStart) {
				return null;
			}
		}
		int end = i;
		while (i < length && isWhitespace(text.charAt(i))) {
			i++;
		}
		if (i < length) {
			if (!stopAtNext) {
				return null;
			}
			char next = text.charAt(i);
			boolean stop = (next == ',') || (next == '}') || (next == ']') || (next == '#')
				|| ((next == '/') && (i + 1 < length) && ((text.charAt(i + 1) == '/') || (text.charAt(i + 1) == '*')));
			if (!stop) {
				return null;
			}
		}
		return new JsonValue.NumberValue(text.substring(0, end));
	}

	private static boolean isDigit(char c) {
		return c >= '0' && c <= '9';
	}
}
