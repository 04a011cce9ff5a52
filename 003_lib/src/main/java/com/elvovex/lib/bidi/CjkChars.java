package com.elvovex.lib.bidi;

public final class CjkChars {
	
	///////////////////////////
	// HELPERS

    /**
     * Returns true if the character is an CJ ideograph.
     */
    static boolean isIdeographic(char c) {
   		// Same test as isCjk, so the full stop and comma count as not ideographic.
   		return isCjk(c);
    }
	
	
	/**
	 * Returns true if the character is a CJ language char (ideographic full stop and comma excluded).
	 */
	static boolean isCjk(char c) {
		// Covers everything from U+3000 to U+FAFF, which includes Kana and Hangul as well as
		// ideographs.
		if (c < 0x3000 || c > 0xFAFF) {
			return false;
		} else {
			return c != '\u3002' && c != '\u3001';
		}
	}

}
