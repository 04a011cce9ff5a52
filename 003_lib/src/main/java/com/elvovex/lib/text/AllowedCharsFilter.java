package com.elvovex.lib.text;

/**
 * Filter that checks an input text for exclusively allowed characters.
 * If you would like to also define a minimum and maximum length of the 
 * text, consider using LengthLimitedFilter.
 */
public class AllowedCharsFilter implements StringFilter {

	private final String allowed;
	
	public AllowedCharsFilter(final String allowed) {
		this.allowed = allowed;
	}
	
	/**
	 * Replaces all characters of s not contained in allowed with the given replacement.
	 */
	public static String replaceDisallowed(String allowed, String s, String replace) {
		return new AllowedCharsFilter(allowed).replaceDisallowed(s, replace);
	}
	
	/**
	 * Returns true if the given string is accepted. This means all characters in the string are
	 * in the list of allowed ones. All other characters are rejected (returns false). This also
	 * guarantees that the given input will not start or end on a space character.
	 */
	@Override
	public boolean accepts(final String text) {
		// A null input is rejected, as StringFilter permits null input.
		if (text == null) return false;
		if (text.length() >= 1) {
			// This rejects text with a leading or trailing space even when space is in the allowed
			// set; an empty string passes both checks and is accepted.
			if (StringUtil2.isSpace(text.charAt(0)) || StringUtil2.isSpace(text.charAt(text.length() - 1))) return false;
		}
		for (int i = 0; i < text.length(); i++) {
			if (!isAllowedChar(text.charAt(i))) return false;
		}
		return true;
	}
	
	public boolean isAllowedChar(final char c) {
		return allowed.indexOf(c) >= 0;
	}

	/**
	 * Removes all characters not allowed by the given filters.
	 */
	public String removeDisallowed(final String source) {
		// An empty replacement drops disallowed characters rather than substituting them.
		return replaceDisallowed(source, "");
	}

	/**
	 * Replace all characters not allowed by the given filters.
	 */
	public String replaceDisallowed(final String source, final String replace) {
		// There is no null check here, so a null source fails at this line.
		StringBuilder s = new StringBuilder(source.length());
		for (int i = 0; i < source.length(); i++) {
			char c = source.charAt(i);
			if (allowed.indexOf(c) >= 0) {
				s.append(c);
			}
			else {
				// Each disallowed character is replaced by the whole replace string, so the output
				// can be longer or shorter than the input; "a#b" with "__" gives "a__b".
				s.append(replace);
			}
		}
		return s.toString();
	}
	
}
