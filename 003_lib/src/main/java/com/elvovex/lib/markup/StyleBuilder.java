/*
 * Mutable Style with chainable setters for text attributes and a colour, all starting off, zero or
 * null. Flag setters only switch a flag on. The colour lives in one ConstantBlender created on the
 * first withColor call, changed in place by later calls, and returned by apply in place of the
 * given blender. All four spacings are always zero.
 */
package com.elvovex.lib.markup;

import com.elvovex.lib.a.e.text.CharWidths;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.tile.blend.Blender;
import com.elvovex.lib.boot.graphics.bitmap.tile.blend.ConstantBlender;

public class StyleBuilder implements Style {

    private boolean bold = false;
    private boolean italic = false;
    /**
     * withColor calls setValue on this same instance rather than replacing it, so an object
     * returned earlier by apply or getReplacement is the one being changed.
     */
    private ConstantBlender replacement = null;
    /**
     * Zero means unset: hasSize tests getSize()!=0, so setSize(0) clears it and any non-zero
     * value, negatives included, counts as set.
     */
    private int size = 0;
    private boolean underline = false;
    private boolean strike = false;
    private boolean superscript = false;
    private boolean subscript = false;
    private Surface link = null;

    public StyleBuilder copy() {
        // Always builds a plain StyleBuilder, so copying a CompositeStyle drops its delegate and
        // keeps only the builder-set values.
        StyleBuilder copy = new StyleBuilder();

        copy.bold = bold;
        copy.italic = italic;
        // Gives the copy a new blender holding the same value. A later withColor() on either object
        // then changes only that object.
        copy.replacement = replacement!=null ? ConstantBlender.of(replacement.getValue()) : null;
        copy.size = size;
        copy.underline = underline;
        copy.strike = strike;
        copy.superscript = superscript;
        copy.subscript = subscript;
        copy.link = link; // note: reference is copied (not a copy)
        return copy;
    }


    @Override
    public boolean hasEmphasis() {
        return bold || italic;
    }

    @Override
    public boolean isBold() {
        return bold;
    }

    /**
     * Flags can only be switched on here; nothing in this class switches one back off.
     */
    public StyleBuilder bold() {
        bold = true;
        return this;
    }

    @Override
    public boolean isItalic() {
        return italic;
    }

    public StyleBuilder italic() {
        italic = true;
        return this;
    }

    @Override
    public float getSpacingLeft(TextRenderer font, CharWidths fontWidths) {
        // Both arguments are unused, so a null font or widths is accepted here.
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

    public ConstantBlender getReplacement() {
        return replacement;
    }

    @Override
    public Blender apply(Blender blender) {
        // return replacement or keep source
        if (replacement!=null) {
            // The stored instance itself is returned, not a copy.
            return replacement;
        } else {
            return blender;
        }
    }

    /**
     * Sets the ARGB colour of the replacement blender. The size field is not touched; getSize()
     * still returns the value from setSize().
     */
    public StyleBuilder withColor(int argb) {
        if (replacement==null) {
            // Created lazily, so apply passes the blender through until a colour is first set.
            replacement = ConstantBlender.ofUnset();
        }
        replacement.setValue(argb);
        return this;
    }

    public StyleBuilder clearReplacement() {
        // A later withColor creates a new blender, leaving any previously returned instance
        // untouched.
        replacement = null;
        return this;
    }


    @Override
    public final boolean hasSize() {
        // Routed through getSize so an override such as CompositeStyle's, which falls back to its
        // delegate, decides the answer.
        return getSize() != 0;
    }

    @Override
    public int getSize() {
        return size;
    }

    public StyleBuilder setSize(int size) {
        this.size = size;
        return this;
    }

    @Override
    public boolean isUnderline() {
        return underline;
    }

    public StyleBuilder underline() {
        underline = true;
        return this;
    }

    @Override
    public boolean isStrike() {
        return strike;
    }

    public StyleBuilder strike() {
        this.strike = true;
        return this;
    }

    @Override
    public boolean isSuperscript() {
        return superscript;
    }

    public StyleBuilder superscript() {
        this.superscript = true;
        return this;
    }

    @Override
    public boolean isSubscript() {
        return subscript;
    }

    public StyleBuilder subscript() {
        this.subscript = true;
        return this;
    }


    @Override
    public final boolean hasLink() {
        // Same pattern as hasSize: a link inherited through CompositeStyle also counts.
        return getLink()!=null;
    }

    @Override
    public Surface getLink() {
        return link;
    }

    public StyleBuilder setLink(Surface link) {
        this.link = link;
        return this;
    }

}
