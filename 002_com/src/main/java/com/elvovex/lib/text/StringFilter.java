package com.elvovex.lib.text;

/**
 * Applied to a string to see if it passes or not.
 * 
 */
public interface StringFilter {

	/**
	 * Returns true if the the given string passes this filter.
	 * 
	 * @param str The string to filter.
	 * @return True if the string passes this filter.
	 */
	public boolean accepts(String str);

}
