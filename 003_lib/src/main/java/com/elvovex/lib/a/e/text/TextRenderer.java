package com.elvovex.lib.a.e.text;

import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.boot.lifecycle.RefCounted;

/**
 * Text renderer provides information about the size of text and rendering of that text.
 */
public interface TextRenderer extends RefCounted {
	
	/** Returns the text width of the given code point. */
    public int widthOf(final int c);

	/** Returns the text width of the given char. */
    public int widthOf(final char c);

    /** Returns the text width of the char when rendered, optionally with kerned width. */
    public int widthOf(final char c, final boolean kerning);
    
    /** Returns the text width of the char sequence when rendered. */
    public int widthOf(final CharSequence str);
    
    /** Returns the text width of the char sequence with a max text width limit. */
    public int widthOf(final CharSequence str, final int widthLimit);
    
    /** Returns the line height. */
    public int get();
    
    // ---
    
    /** Returns the size the text takes over its lines when rendered. */
    public int lineCount(CharSequence str);
    
    /** Returns the size the text takes over its lines when rendered with the given width limit. */
    public int lineCount(CharSequence str, int widthLimit);
    
    /** Returns true if the provided codepoint is part of the glyph set. */
    public boolean hasGlyph(char c);
    
    /** Returns true if the provided sequence of codepoints are part of the glyph set. */
    public boolean hasGlyphs(CharSequence chars);
    
    // ---
    
    /** The scaling of text. */
    public float getScale();
    
    // --- Drawing Area Information ---
    
    /** Returns the index of the text character at the provided rendering coordinate. */
    public int indexAt(int boundsX, int boundsY, CharSequence text, int lineWidthLimit, int alignmentWidth, KerningMode horizontalAlignment, KerningMode verticalAlignment);
    
    /** Stores the rendering position of the given text character in dst. */
    public void locate(TextPosition dst, int charIdx, CharSequence text, int lineWidthLimit, int alignmentWidth, KerningMode horizontalAlignment, KerningMode verticalAlignment);
    
    // ---
    
    /** Returns the index at which the text is broken for wrapping within the width limit. */
    public int breakIndex(CharSequence text, int startIndex, int formatWidth, int widthLimit);
    
    /** Returns the index at which the text is broken for wrapping within the width limit, optionally allowing an overbreaking word. */
    public int breakIndex(CharSequence text, int startIndex, int formatWidth, int widthLimit, boolean acceptOverbreakingWord);
    
    // --- Drawing Text ---
    
    /** Paints the given string using the given painter. The bounds defined by x, y, drawWidth and drawHeight, in which alignment will occur. */
    public void draw(Painter painter, CharSequence text, int x, int y, int drawWidth, int drawHeight, KerningMode horizontalAlignment, KerningMode verticalAlignment);
    
    /** Paints the given string in the given color. The bounds defined by x, y, drawWidth and drawHeight, in which alignment will occur. */
    public void draw(Painter painter, CharSequence text, int color, int x, int y, int drawWidth, int drawHeight);

    /** Paints the given string in the given color. The bounds defined by x, y, drawWidth and drawHeight, in which alignment will occur. */
    public void draw(Painter painter, CharSequence text, int color, int x, int y, int drawWidth, int drawHeight, KerningMode horizontalAlignment, KerningMode verticalAlignment);
    
    /** Paints the given string using the given style. The bounds defined by x, y, drawWidth and drawHeight, in which alignment will occur. */
    public void draw(Painter painter, CharSequence text, TextEffects style, int x, int y, int drawWidth, int drawHeight);

    /** Paints the given string using the given style. The bounds defined by x, y, drawWidth and drawHeight, in which alignment will occur. */
    public void draw(Painter painter, CharSequence text, TextEffects style, int x, int y, int drawWidth, int drawHeight, KerningMode horizontalAlignment, KerningMode verticalAlignment);
    
    /**
     * Implementations return a renderer that draws the same way but is a separate object.
     */
    public TextRenderer copy();
    
}
