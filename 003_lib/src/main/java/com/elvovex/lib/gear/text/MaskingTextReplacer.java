package com.elvovex.lib.gear.text;

import com.elvovex.lib.text.StringUtil2;

/**
 * The masking text replacer masks whole occurrences of the listed words.
 */
public class MaskingTextReplacer implements TextReplacer {
	
	/** Replaces all listed words with "*" wildcard characters. */
	public static final MaskingTextReplacer WILDCARD = wildcard();
	/** Removes all listed words. */
	public static final MaskingTextReplacer BLANK = blank();
	
	/**
	 * Each key has to be non-empty, because the constructor reads its first character.
	 */
	private String[] keys;
	private final String replacement;
	
	/**
	 * Holds three variants per key (as is, all upper case, first letter upper case), so a key
	 * "dog" also matches "DOG" and "Dog".
	 */
	private final String[] variants;
	
	public MaskingTextReplacer(String[] keys, String replacement) {
		this.keys = keys;
		this.replacement = replacement;
		
		// build variants...
		variants = new String[keys.length * 3];
		for (int i=0; i < keys.length; i++) {
			String key = keys[i];
			variants[(i * 3) + 0] = key; // as is
			variants[(i * 3) + 1] = StringUtil2.toUpper(key); // uppercased
			variants[(i * 3) + 2] = StringUtil2.toUpperChar(key.charAt(0)) + key.substring(1); // first letter uppercased
		}
	}
	
	/** Returns the replacer that removes the listed words. */
	public static MaskingTextReplacer blank() {
		return withPrefix(null);
	}
	
	/** Returns the replacer that replaces words with wildcard characters. */
	public static MaskingTextReplacer wildcard() {
		return withPrefix("*");
	}
	
	/** Returns the replacer that repeats the given text once per character of a word (null removes the word). */
	public static MaskingTextReplacer withPrefix(String prefix) {
		return new MaskingTextReplacer(MaskedWords.WORDS, prefix);
	}
	
	/**
	 * Returns the first hit of the key that stands as a whole word, or -1. A hit preceded by a
	 * letter, ':' or '{', or followed by a letter or '}', is skipped. Non-ASCII letters do not
	 * count as letters.
	 */
	private int indexOfKey(String x, String key) {
		int start = 0;
		for (int i=x.indexOf(key, start); i >= 0; i=x.indexOf(key, i+key.length())) {
			
			// The search resumes after the skipped hit, so overlapping hits are not tested.
			if ( (i > 0) && 
					( (x.charAt(i-1) == ':') || (x.charAt(i-1) == '{') || ("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(x.charAt(i-1)) >= 0) ) ) {
				// i is not the beginning of the word...
				start = i + key.length();
			} else if ( (i + key.length() + 1 <= x.length()) && ( (x.charAt(i + key.length()) == '}') || ("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(x.charAt(i + key.length())) >= 0) ) ) {
				// i is not the end of the word...
				start = i + key.length();
			} else {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Every replacement changes x, so each variant is searched again from the start until no
	 * whole-word hit is left.
	 */
	@Override
	public String replace(String x) {
		// replace chunks...
		for (int i=0; i < variants.length; i++) {
			// obtain key variant...
			String key = variants[i];
			
			// replace with ** or given replacement...
			for (int j=indexOfKey(x, key); j >= 0; j=indexOfKey(x, key)) {
				// create replacement...
				String replacement = "";
				// The replacement is repeated once per character of the key, so the masked text
				// keeps the word's length.
				if (this.replacement != null) {
					for (int k=0; k < key.length(); k++) {
						replacement += this.replacement;
					}
				}
				
				// replace...
				x = x.substring(0, j) + replacement + x.substring(j + key.length());
			}
		}
		
		// return...
		return x;
	}

}
