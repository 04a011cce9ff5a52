package com.elvovex.lib.markup;

/**
 * A text with each character/symbol/glyph stylable.
 */
public interface StyledText extends CharSequence {

    /**
     * StyledStringBuilder returns null here for characters appended without a style.
     */
    public abstract TextStyle styleAt(int index);
    
    public abstract StyledText concat(CharSequence csq);
    
    public abstract StyledText subText(int start, int end);
    
}
