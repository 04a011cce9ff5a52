package com.elvovex.lib.bidi;

public final class GeorgianChars {
	
	///////////////////////////
	// HELPERS

	
    /**
     * Returns true if the character is in the Georgian block.
     */
	public static boolean isGeorgian(char c) {
    	// Inclusive range U+10A0..U+10FF.
    	return c >= 0x10A0 && c <= 0x10FF;
    }

}
