package com.elvovex.lib.bidi;

public final class HebrewChars {

	///////////////////////////
	// HELPERS

    /**
     * Returns true if the character is a Hebrew.
     */
	public static boolean isHebrew(char c) {
		// Accepts U+0590..U+05FF and U+FB1D..U+FB4F; the range between is rejected.
		if (c < 0x0590 || c > 0xFB4F) {
			return false;
		} else {
			return (c <= 0x05FF || c >= 0xFB1D);
		}
	}
	
}
