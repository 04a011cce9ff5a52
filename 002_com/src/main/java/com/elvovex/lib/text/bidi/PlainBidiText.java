package com.elvovex.lib.text.bidi;

import com.elvovex.lib.text.glyph.CharStyle;

/**
 * The plain bidi text wraps a plain CharSequence without styles.
 *
 */
public final class PlainBidiText extends ShapedCharSequence {

    public CharStyle styleAt(final int i) {
        // Plain text carries no styles; every position gives null.
        return null;
    }
}
