package com.elvovex.lib.bidi;

/**
 * The characters of the scripts whose letters take another form by their neighbours (Arabic and the scripts
 * written with it), which plain text drawing does not handle.
 */
public final class SpecialChars {

	///////////////////////////
	// HELPERS

	/**
	 * Returns true if the character is an Arabic letter or sign: the Arabic, Arabic Supplement and Arabic
	 * Extended-A blocks and the Arabic presentation forms.
	 */
	public static boolean isSpecial(char c) {
		return (c >= 0x0600 && c <= 0x06FF) || (c >= 0x0750 && c <= 0x077F) || (c >= 0x08A0 && c <= 0x08FF)
				|| (c >= 0xFB50 && c <= 0xFDFF) || (c >= 0xFE70 && c <= 0xFEFF);
	}

}
