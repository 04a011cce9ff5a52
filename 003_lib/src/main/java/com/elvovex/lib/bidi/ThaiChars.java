package com.elvovex.lib.bidi;

public final class ThaiChars {
	
	///////////////////////////
	// HELPERS

	
    /**
     * Returns true if the character is in the Thai block.
     */
	public static boolean isThai(char c) {
		// Inclusive range U+0E00..U+0E7F.
		return (c >= 0xE00 && c <= 0xE7F);
    }

}
