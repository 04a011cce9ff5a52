package com.elvovex.lib.text;

/**
 * Filters strings for allowed characters and length.
 * 
 * 
 */
public class LengthFilter implements StringFilter {
	
	private AllowedCharFilter filter;
	
	private int minLength;
	private int maxLength;

	/**
	 * Constructs a length filter. 
	 * 
	 * @param allowed A string of allowed characters.
	 * @param minLength The minimum length allowed.
	 * @param maxLength The maximum length allowed.
	 */
	public LengthFilter(String allowed, int minLength, int maxLength) {
		this.filter = new AllowedCharFilter(allowed);
		this.minLength = minLength;
		this.maxLength = maxLength;
	}
	
	@Override
	public boolean accepts(String str) {
		if (str == null) return false;
		int length = str.length();
		// Length is checked first, in UTF-16 units, with both bounds inclusive; for example,
		// minimum 3 and maximum 5 accept "abcd" only if its characters also pass.
		if (length < minLength || length > maxLength) return false;
		return filter.accepts(str);
	}
	
}
