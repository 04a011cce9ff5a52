package com.elvovex.lib.text.bidi;

import com.elvovex.lib.font.bitmap.TextRenderer;

/**
 * Creates texts with the characters unsupported by the renderer visualized.
 */
public final class VisibleSpacesTextFactory {

    // ===== Variables. =====

    private TextRenderer charFilter;
    private VisibleSpacesTextImpl spacesText;
    
    // ===== Methods. =====

    // can only be created using the factory
    private VisibleSpacesTextFactory(TextRenderer charFilter) {
    	// The renderer is fixed for the factory's lifetime and passed to every wrapped text.
    	this.charFilter = charFilter;
    }

    public static VisibleSpacesTextFactory create(TextRenderer charFilter) {
        return new VisibleSpacesTextFactory(charFilter);
    }

    public VisibleSpacesText showSpaces(final BidiCharSequence text) {
        if (text == null) {
            return null;
        }
        else if (text instanceof VisibleSpacesText) {
            // Text already showing unsupported chars is returned as is, even if made with another
            // renderer.
            return (VisibleSpacesText)text;
        }
        else {
            if (spacesText == null) {
                // no instance exists so far
                spacesText = new VisibleSpacesTextImpl();
            }

            // need to provide input and return child object
            spacesText.configure(text, charFilter);
            // The same instance is returned on every call, so an earlier result now wraps the new
            // text.
            return spacesText;
        }
    }

}
