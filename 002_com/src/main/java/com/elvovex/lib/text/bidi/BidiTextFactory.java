package com.elvovex.lib.text.bidi;

import com.elvovex.lib.text.glyph.StyledText;

/**
 * Shapes plain CharSequence into a BidiCharSequence.
 */
public final class BidiTextFactory {

    // ===== Variables. =====

    private PlainBidiText plainText;
    private LibraryBidiText libraryText;

    // ===== Methods. =====

    // can only be created using the factory
    private BidiTextFactory() {
    }

    public static BidiTextFactory create() {
        return new BidiTextFactory();
    }

    /**
     * Wraps the text into a shaping BidiCharSequence; the wrapper
     * instances are reused.
     */
    public BidiCharSequence wrap(final CharSequence text) {
        if (text == null) {
            return null;
        }
        else if (text instanceof BidiCharSequence) {
            return (BidiCharSequence)text;
        }
        else if (text instanceof StyledText) {
            // Styled input keeps its styles through the library wrapper.
            if (libraryText == null) {
                libraryText = new LibraryBidiText();
            }

            // need to provide input and return child object
            libraryText.setText(text);
            // The wrapper is reused; the previous result returned for styled text now wraps this
            // text.
            return libraryText;
        }
        else {
            if (plainText == null) {
                // no instance exists so far
                plainText = new PlainBidiText();
            }

            // need to provide input and return child object
            plainText.setText(text);
            // The wrapper is reused, so only the latest wrapped plain text is valid.
            return plainText;
        }
    }

}
