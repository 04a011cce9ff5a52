package com.elvovex.lib.text;

/**
 * General interface deciding whether a string is accepted.
 */
public interface StringFilter {

	/**
	 * Returns true if the given string is accepted. Note that the given string can be null.
	 */
	public boolean accepts(String s);

}
