package com.elvovex.lib.text;

/**
 * Interface for an object that can be displayed as text.
 */
public interface TextSource {

	/**
	 * Returns the text.
	 */
	public CharSequence text();
	
}
