package com.elvovex.lib.bidi;

public final class DevanagariChars {
	
	///////////////////////////
	// HELPERS

	/**
	 * Returns true if the character is in the Devanagari block.
	 */
	public static boolean isDevanagari(char c) {
		// Inclusive range U+0900..U+097F.
		return (c >= 0x900 && c <= 0x97F);
	}
	
	/**
	 * Returns the character at the given index.
	 */
	public static char charAt(CharSequence seq, int index) {
		// Returns the char unchanged; no Devanagari mapping is applied.
		return seq.charAt(index);
	}

}
