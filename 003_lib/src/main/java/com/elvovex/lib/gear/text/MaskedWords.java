package com.elvovex.lib.gear.text;

/**
 * The words that MaskingTextReplacer masks in chat and wall posts.
 * <p>
 * Written from its caller (MaskingTextReplacer.withPrefix): the list itself is data that is not
 * part of the sources, and the tree holds no masking data, so the list is empty and nothing is
 * masked.
 */
public final class MaskedWords {

	/** The words to mask, each non-empty (MaskingTextReplacer reads the first character). */
	public static final String[] WORDS = new String[0];

	private MaskedWords() {
		// constants only
	}

}
