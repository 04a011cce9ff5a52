/*
 * Shapes a wrapped StyledText through ShapedCharSequence and reports that text's own style at each
 * index.
 */
package com.elvovex.lib.text.bidi;

import com.elvovex.lib.text.glyph.CharStyle;
import com.elvovex.lib.text.glyph.StyledText;

/**
 * Wraps a StyledText and keeps its styles.
 *
 */
public final class LibraryBidiText extends ShapedCharSequence {


    // ===== Methods. =====

    protected StyledText getSource() {
        // Needs setText to be given a StyledText, as BidiTextFactory does; otherwise this cast
        // throws.
        return (StyledText)super.getText();
    }
    
    public CharStyle styleAt(final int i) {
        return getSource().styleAt(i);
    }

    protected CharSequence getText() {
        return getSource();
    }
}
