package com.elvovex.lib.markup;

import com.elvovex.lib.a.e.text.CharWidths;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.tile.blend.Blender;

/**
 * This interface represents a style. A style is used in conjunction with markup sequences.
 */
public interface Style {

    /**
     * Shared default whose apply() always yields ConstantBlender.ZERO, whatever blender is passed
     * in.
     */
    public static final Style DEFAULT = new EmptyStyle();

    /**
     * Returns true if this style either has bold or italic emphasis.
     */
    boolean hasEmphasis();

    /**
     * Returns true if this style has bold emphasis.
     */
    boolean isBold();

    /**
     * Returns true if this style has italic emphasis.
     */
    boolean isItalic();

    /**
     * Defines any extra spacing left beyond the normal character spacing.
     */
    float getSpacingLeft(TextRenderer font, CharWidths fontWidths);

    /**
     * Defines any extra spacing right beyond the normal character spacing.
     */
    float getSpacingRight(TextRenderer font, CharWidths fontWidths);

    /**
     * Defines any extra spacing top beyond the normal character spacing.
     */
    float getSpacingTop(TextRenderer font, CharWidths fontWidths);

    /**
     * Defines any extra spacing bottom beyond the normal character spacing.
     */
    float getSpacingBottom(TextRenderer font, CharWidths fontWidths);

    /**
     * Returns the blender to draw with. Returning the argument itself signals that this style
     * makes no replacement.
     */
    Blender apply(Blender blender);

    /**
     * True when getSize() is non-zero. A size of 0 means no size is set.
     */
    boolean hasSize();

    int getSize();

    boolean isUnderline();

    boolean isStrike();

    boolean isSuperscript();

    boolean isSubscript();

    /**
     * True when getLink() is non-null.
     */
    boolean hasLink();

    Surface getLink();

}
