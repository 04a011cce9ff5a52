package com.elvovex.lib.markup;

import com.elvovex.lib.a.e.text.CharWidths;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.tile.blend.Blender;

/**
 * This class represents a composite style. A style is used in conjunction with markup sequences and represents a logical extension
 * of the functionality found in the StyleBuilder. This implementation first uses the values from the inherited style (if found).
 * If however there is a builder-set value it is used instead. To build-set values the .() methods may be used just like with a
 * regular StyleBuilder.
 */
public class CompositeStyle extends StyleBuilder {

    // the inherited style (or null)
    private Style delegate = null;

    /**
     * Null means nothing is inherited. A delegate chain that loops back on itself would recurse
     * without end in every getter.
     */
    public CompositeStyle setDelegate(Style style) {
        delegate = style;
        return this;
    }

    /**
     * Flags combine by OR. A flag inherited as true cannot be switched off here, because the
     * builder can only set flags.
     */
    @Override
    public boolean hasEmphasis() {
        if (super.hasEmphasis()) {
            return true;
        }
        if (delegate!=null) {
            return delegate.hasEmphasis();
        }
        return false;
    }

    @Override
    public boolean isBold() {
        if (super.isBold()) {
            return true;
        }
        if (delegate!=null) {
            return delegate.isBold();
        }
        return false;
    }

    @Override
    public boolean isItalic() {
        if (super.isItalic()) {
            return true;
        }
        if (delegate!=null) {
            return delegate.isItalic();
        }
        return false;
    }

    /**
     * Spacing adds up, unlike the other properties. For example, 0 here plus 2 from the delegate
     * gives 2, and each level of nesting adds its own amount.
     */
    @Override
    public float getSpacingLeft(TextRenderer font, CharWidths fontWidths) {
        float spacing = super.getSpacingLeft(font, fontWidths);
        if (delegate!=null) {
            spacing += delegate.getSpacingLeft(font, fontWidths);
        }
        return spacing;
    }

    @Override
    public float getSpacingRight(TextRenderer font, CharWidths fontWidths) {
        float spacing = super.getSpacingRight(font, fontWidths);
        if (delegate!=null) {
            spacing += delegate.getSpacingRight(font, fontWidths);
        }
        return spacing;
    }

    @Override
    public float getSpacingTop(TextRenderer font, CharWidths fontWidths) {
        float spacing = super.getSpacingTop(font, fontWidths);
        if (delegate!=null) {
            spacing += delegate.getSpacingTop(font, fontWidths);
        }
        return spacing;
    }

    @Override
    public float getSpacingBottom(TextRenderer font, CharWidths fontWidths) {
        float spacing = super.getSpacingBottom(font, fontWidths);
        if (delegate!=null) {
            spacing += delegate.getSpacingBottom(font, fontWidths);
        }
        return spacing;
    }

    @Override
    public Blender apply(Blender blender) {
        // A replacement set on this builder wins over the delegate's.
        final Blender result = super.apply(blender);

        // Compared by identity. Only a different instance counts as this builder's replacement;
        // otherwise the delegate gets to decide.
        if (result!=blender) {
            // we got a result different than the source; use it
            return result;
        } else if (delegate!=null) {
            // we got blender not replaced; use from delegate
            return delegate.apply(blender);
        } else {
            // instead return the passed original
            return blender;
        }
    }

    /**
     * The builder's size wins unless it is 0. Since 0 means unset, an inherited non-zero size
     * cannot be overridden back to 0.
     */
    @Override
    public int getSize() {
        if (super.getSize()!=0) {
            return super.getSize();
        } else if (delegate!=null) {
            return delegate.getSize();
        } else {
            return 0;
        }
    }

    @Override
    public boolean isUnderline() {
        if (super.isUnderline()) {
            return true;
        }
        if (delegate!=null) {
            return delegate.isUnderline();
        }
        return false;
    }

    @Override
    public boolean isStrike() {
        if (super.isStrike()) {
            return true;
        }
        if (delegate!=null) {
            return delegate.isStrike();
        }
        return false;
    }

    @Override
    public boolean isSuperscript() {
        if (super.isSuperscript()) {
            return true;
        }
        if (delegate!=null) {
            return delegate.isSuperscript();
        }
        return false;
    }

    @Override
    public boolean isSubscript() {
        if (super.isSubscript()) {
            return true;
        }
        if (delegate!=null) {
            return delegate.isSubscript();
        }
        return false;
    }

    /**
     * The builder's own link wins; otherwise the delegate's link is used, or null.
     */
    @Override
    public Surface getLink() {
        if (super.getLink()!=null) {
            return super.getLink();
        }
        if (delegate!=null) {
            return delegate.getLink();
        }
        return null;
    }

}
