package com.elvovex.lib.text.bidi;

/**
 * Detects Devanagari characters; shaping leaves them unchanged.
 */
final class DevanagariShaper {


    /**
     * Returns true if the char lays within the Devanagari range
     * in the Unicode.
     */
    public static boolean isDevanagari(final char ch) {
        if (ch >= 0x0900 && ch <= 0x097F) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Returns the given Devanagari character unchanged.
     */
    public static char shape(final char prev, final char next, final char cur) {
        // The neighbours are ignored; the signature only matches ArabicShaper.shape.
        return cur;
    }


}
