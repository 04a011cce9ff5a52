package com.elvovex.lib.markup;

import com.elvovex.lib.a.e.text.CharWidths;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.tile.blend.Blender;

/**
 * This class represents a default style. A style is used in conjunction with markup sequences. This is a convenience class only to
 * avoid implementing all methods when only one or a few are overwritten.
 */
public class BaseStyle implements Style {

    @Override
    public boolean hasEmphasis() {
        return false;
    }

    @Override
    public boolean isBold() {
        return false;
    }

    @Override
    public boolean isItalic() {
        return false;
    }

    @Override
    public float getSpacingLeft(TextRenderer font, CharWidths fontWidths) {
        return 0;
    }

    @Override
    public float getSpacingRight(TextRenderer font, CharWidths fontWidths) {
        return 0;
    }

    @Override
    public float getSpacingTop(TextRenderer font, CharWidths fontWidths) {
        return 0;
    }

    @Override
    public float getSpacingBottom(TextRenderer font, CharWidths fontWidths) {
        return 0;
    }

    /**
     * Returns the very same instance. CompositeStyle compares by identity, so an override that
     * returns an equal but different blender counts as a replacement.
     */
    @Override
    public Blender apply(Blender blender) {
        return blender;
    }


    /**
     * Final and derived only from getSize(), so subclasses override getSize() and keep the two
     * consistent.
     */
    @Override
    public final boolean hasSize() {
        return getSize()!=0;
    }

    @Override
    public int getSize() {
        return 0;
    }


    @Override
    public boolean isUnderline() {
        return false;
    }

    @Override
    public boolean isStrike() {
        return false;
    }


    @Override
    public boolean isSuperscript() {
        return false;
    }

    @Override
    public boolean isSubscript() {
        return false;
    }


    @Override
    public boolean hasLink() {
        return false;
    }

    /**
     * Null means no link, which is what hasLink() tests.
     */
    @Override
    public Surface getLink() {
        return null;
    }

}
