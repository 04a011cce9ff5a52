package com.elvovex.lib.text.bidi;

import com.elvovex.lib.bidi.BidiText;
import com.elvovex.lib.bidi.StyledText;
import com.elvovex.lib.font.bitmap.TextRenderer;
import com.elvovex.lib.text.glyph.CharStyle;

/**
 * The visible spaces text contains all font-missing characters visualized.
 * Characters from 0x20 up to below 0xFFF0 that are not supported are shown as:
 *
 *   OPEN BOX -> 0x2423
 *
 */
public final class VisibleSpacesTextImpl implements BidiText {


    // ===== Variables. =====

    private StyledText text;
    private TextRenderer charFilter;
    
    // ===== Methods. =====

    /**
     * Constructs an empty visible spaces text. Don't forget to set
     * the text!
     */
    protected VisibleSpacesTextImpl() {
    }

    public void configure(final StyledText text, final TextRenderer charFilter) {
        this.text = text;
        this.charFilter = charFilter;
    }

    public final int length() {
        return text.length();
    }

    public final char charAt(final int pos) {
        return visualCharAt(pos, false);
    }

    public final char visualCharAt(final int pos, boolean hideControls) {
        char ch = text.visualCharAt(pos, hideControls);
        // Control chars below 0x20 and specials from 0xFFF0 on are never replaced, even when
        // unsupported.
        if (ch > 0x1F  &&  ch < 0xFFF0) {
        	// check if charset contains the char
        	if (!charFilter.isSupported(ch)) {
        		// char not included, visualize
        		return 0x2423;
        	}
        }
        // A null renderer is only reached for chars in the checked range, where it would throw.
        return ch;
    }

    public CharStyle styleAt(final int i) {
        return text.styleAt(i);
    }

    public final BidiText subText(final int start, final int len) {
        // Sub texts are unsupported, so subSequence always throws.
        throw new RuntimeException("Not implemented.");
    }

    /**
     * Returns the string of the wrapped text.
     */
    public final String toString() {
        // Gives the wrapped text without the replacement symbols.
        return text.toString();
    }

    public CharSequence subSequence(int start, int len) {
        return subText(start, len);
    }
}
