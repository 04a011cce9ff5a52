package com.elvovex.lib.text.bidi;

/**
 * Base for texts that shape the characters of a wrapped CharSequence and
 * optionally hide its bidi control marks.
 *
 */
public abstract class ShapedCharSequence implements BidiCharSequence {


    // ===== Variables. =====

    private CharSequence text;
    private boolean hideControls;


    // ===== Methods. =====

    /**
     * Constructs an empty plain bidi text. Don't forget to set the text!
     */
    protected ShapedCharSequence() {
        // By default charAt hides the bidi control marks.
        this(true);
    }

    /**
     * Constructs an empty plain bidi text. Don't forget to set the text!
     */
    protected ShapedCharSequence(final boolean hideControls) {
        this.hideControls = hideControls;
    }

    public void setText(final CharSequence text) {
        this.text = text;
    }

    protected CharSequence getText() {
        return text;
    }

    public final int length() {
        return text.length();
    }

    public final char charAt(final int pos) {
        // charAt applies the hiding chosen at construction, not the value given to visualCharAt.
        return visualCharAt(pos, hideControls);
    }

    public final char visualCharAt(final int pos, boolean hideControls) {
        char c = text.charAt(pos);
        if (ArabicShaper.isArabicLetter(c)) {
            // Neighbours outside the text are passed as 0, which is not a letter, so ends of text
            // get isolated or final forms.
            return ArabicShaper.shape(
                (pos >= 1                 ? text.charAt(pos - 1) : (char)0),
                (pos < text.length() - 1  ? text.charAt(pos + 1) : (char)0), c);
        }
        else if (DevanagariShaper.isDevanagari(c)) {
            return DevanagariShaper.shape(
                (pos >= 1                 ? text.charAt(pos - 1) : (char)0),
                (pos < text.length() - 1  ? text.charAt(pos + 1) : (char)0), c);
        }
        else {
            switch (c) {
                // Comma-below letters are replaced by cedilla forms.
                case 0x0218: // LATIN CAPITAL LETTER S WITH COMMA BELOW
                    return 0x015E; // LATIN CAPITAL LETTER S WITH CEDILLA
                case 0x0219: // LATIN SMALL LETTER S WITH COMMA BELOW
                    return 0x015F; // LATIN SMALL LETTER S WITH CEDILLA
                case 0x021A: // LATIN CAPITAL LETTER T WITH COMMA BELOW
                    return 0x0162; // LATIN CAPITAL LETTER T WITH CEDILLA
                case 0x021B: // LATIN SMALL LETTER T WITH COMMA BELOW
                    return 0x0163; // LATIN SMALL LETTER T WITH CEDILLA
                default: {
                    if (hideControls) {
                        switch (c) {
                            case 0x200E: // LRM
                            case 0x200F: // RLM
                            case 0x202A: // LRE
                            case 0x202B: // RLE
                            case 0x202C: // PDF
                                // Hidden marks become zero width spaces, so the length and
                                // positions don't change.
                                return 0x200B;
                            default:
                                return c;
                        }
                    }
                    else {
                        return c;
                    }
                }
            }
        }
    }

    public final BidiCharSequence subText(final int start, final int len) {
        throw new RuntimeException("Not implemented.");
    }

    /**
     * Returns a string composed of all chars of this text.
     */
    public final String toString() {
        // Built from charAt, so the string holds shaped chars, with controls hidden if so
        // configured.
        char[] c = new char[length()];
        for (int i = 0; i < length(); i++) {
            c[i] = charAt(i);
        }
        return new String(c);
    }

    public CharSequence subSequence(int start, int len) {
        return subText(start, len);
    }
}
