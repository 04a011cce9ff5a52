package com.elvovex.lib.text.bidi;

import com.elvovex.lib.bidi.StyledText;
import com.elvovex.lib.ui.text.unicode.CharClass;
import com.elvovex.lib.markup.BaseStyledSequence;
import com.elvovex.lib.markup.Style;

/**
 * Wraps a bidi text and shows its bidi control characters, whitespace and
 * separators as visible symbols.
 *
 */
public final class BidiMarkVisualizer extends BaseStyledSequence implements VisibleBidiText {


    // ===== Variables. =====

    private StyledText text;

    // ===== Methods. =====

    /**
     * Constructs an empty plain bidi marks visualizer. Don't forget to set
     * the text!
     */
    protected BidiMarkVisualizer() {
    }

    public void setText(final StyledText text) {
        this.text = text;
    }

    public final int length() {
        return text.length();
    }

    public final char charAt(final int pos) {
        // charAt always shows the controls that the wrapped text still returns, so they can be
        // replaced by symbols.
        return visualCharAt(pos, false);
    }

    public final char visualCharAt(final int pos, boolean hideControls) {
        // The wrapped StyledText has no view with hidden controls, so hideControls does not change
        // what is read: every control it returns is mapped.
        char cur = text.charAt(pos);
        switch (cur) {
            case 0x200E:                                                         // LRM
                return 0x2348;
            case 0x200F:                                                         // RLM
            // This code point is mapped the same way as RLM.
            case 0x061C:
            	return 0x2347;
            case 0x202A:                                                         // LRE
            case 0x202D:                                                         // LRO
            case 0x2066:                                                         // LRI
                return 0x2344;
            case 0x202B:                                                         // RLE
            case 0x202E:                                                         // RLO
            case 0x2067:                                                         // RLI
                return 0x2343;
            case 0x202c:                                                         // PDF
            case 0x2069:                                                         // PDI
                return 0x2341;

            // Only characters that aren't bidi controls reach the whitespace and separator test.
            default: {
            	// mark whitespace and separators visibly
            	if (CharClass.isWhitespace(cur)  ||  CharClass.isSeparator(cur)) {
            		return 0x2300;
            	}
            	else {
            		// use original
            		return cur;
            	}
            }
        }
    }

    public Style styleAt(final int i) {
        return text.styleAt(i);
    }

    public final VisibleBidiText subText(final int start, final int len) {
        // Sub texts are unsupported, so subSequence on this wrapper always throws.
        throw new RuntimeException("Not implemented.");
    }

    /**
     * Returns the string of the wrapped text.
     */
    public final String toString() {
        // Gives the wrapped text, not the visualized chars returned by charAt.
        return text.toString();
    }

    public CharSequence subSequence(int start, int len) {
        return subText(start, len);
    }
}
