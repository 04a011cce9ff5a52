package com.elvovex.lib.text;

/**
 * Filters strings for allowed characters.
 * 
 * 
 */
public class AllowedCharFilter implements StringFilter {
	
	private String allowed;

	/**
	 * Constructs an allowed character filter. 
	 * 
	 * @param allowed A string of allowed characters.
	 */
	public AllowedCharFilter(String allowed) {
		this.allowed = allowed;
	}

	public static String replaceDisallowedChars(String items, String input, String replacement) {
		AllowedCharFilter filter = new AllowedCharFilter(items);
		return filter.replaceDisallowed(input, replacement);
	}
	
	@Override
	public boolean accepts(String str) {
		if (str == null) return false;
		// Strings with a leading or trailing plain space are rejected even when space is an
		// allowed character; an empty string passes.
		if (str.length()>=1 && (StringUtils.isSpace(str.charAt(0)) || StringUtils.isSpace(str.charAt(str.length()-1)))) return false;
		for (int i=0; i<str.length(); i++) {
			if (!isAllowed(str.charAt(i))) return false;
		}
		return true;
	}
	
	public boolean isAllowed(char c) {
		// Matches by membership in the allowed string, so duplicate or ordering of allowed
		// characters does not matter.
		return allowed.indexOf(c)>=0;
	}
	
	/**
	 * Removes all disallowed characters from the input string.
	 * 
	 * @param str A string with characters not found in the allowed string will be removed.
	 * @return The replaced string.
	 */
	public String removeDisallowed(String str) {
		return replaceDisallowed(str,"");
	}
	
	/**
	 * Replaces all disallowed characters from the input string.
	 * 
	 * @param str A string with characters not found in the allowed string will be replaced.
	 * @param replacement The replacement string used instead of any disallowed characters.
	 * @return The replaced string.
	 */
	public String replaceDisallowed(String str, String replacement) {
		// Capacity is only a hint; the result grows past it when the replacement is longer than
		// one character.
		StringBuilder s = new StringBuilder(str.length());	
		for (int i=0; i<str.length(); i++) {
			char c = str.charAt(i);
			// Each disallowed char becomes the whole replacement string; an empty replacement
			// removes it.
			if (allowed.indexOf(c)>=0) s.append(c);
			else s.append(replacement);
		}
		return s.toString();
	}
	
}
