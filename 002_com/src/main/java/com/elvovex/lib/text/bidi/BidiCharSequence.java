package com.elvovex.lib.text.bidi;

import com.elvovex.lib.text.glyph.StyledText;

/**
 * This is the base BidiCharSequence interface, representing the decorator
 * pattern.
 *
 * Implementations that can't provide a sub text throw a RuntimeException.
 *
 */
public interface BidiCharSequence extends StyledText {

    /**
     * Returns the char of the Bidi string which is not necessarily the character
     * from the original string.
     */
    public char charAt(int i);

    /**
     * Returns the visual char. that can be shown on screen, which may be the
     * same as charAt() but may also be different, for example when
     * Arabic shaping changes the glyphs or controls are hidden.
     */
    public char visualCharAt(int i, boolean hideControls);

}
