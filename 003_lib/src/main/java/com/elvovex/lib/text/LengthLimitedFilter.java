package com.elvovex.lib.text;

/**
 * Filter that accepts strings of allowed characters within a minimum and maximum length.
 */
public class LengthLimitedFilter implements StringFilter {

	private final AllowedCharsFilter allowedFilter;
	private final int minLength;
	private final int maxLength;
	
	public LengthLimitedFilter(String allowed, int minLength, int maxLength) {
		this.allowedFilter = new AllowedCharsFilter(allowed);
		this.minLength = minLength;
		this.maxLength = maxLength;
	}
	
	/**
	 * Returns true if the given string is accepted. This means the length is within the limits and
	 * all characters in the string are in the list of allowed ones. All other strings are rejected
	 * (returns false). This also guarantees that the given input will not start or end on a space character.
	 */
	@Override
	public boolean accepts(final String text) {
		if (text == null) return false;
		int length = text.length();
		// Both bounds are inclusive, so minLength 3 and maxLength 8 accept lengths 3 to 8; a
		// minimum above the maximum rejects every input.
		if ((length < minLength) || (length > maxLength)) return false;
		// Character and edge-space checks are left to the wrapped filter, which runs only after
		// the length passes.
		return allowedFilter.accepts(text);
	}

}
