package com.elvovex.lib.gear.text;

/**
 * Text Replacer enables the filtering of text.
 */
public interface TextReplacer {

	/** The identity text replacer returning text unchanged. */
	public final static TextReplacer IDENTITY = new IdentityTextReplacer();
	
	/**
	 * Returns the filtered form of the given text.
	 */
	public String replace(String value);
	
}
