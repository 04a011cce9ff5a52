package com.elvovex.lib.font.bitmap;

import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.lifecycle.RefCounted;

/**
 * Measures and draws text in pixels. All widths and heights here are whole pixels, and the begin
 * and end calls (retain and release) come from RefCounted.
 */
public interface TextRenderer extends RefCounted {

    /**
     * Draws the text in the given color and alignment at the given point, limited by the given
     * clip values.
     */
    void draw(Renderer context, CharSequence text, int color, KerningMode alignX,
            KerningMode alignY, int pX, int pY, int clipX, int clipY);

    /**
     * Adjusts a point for the given text and alignment.
     */
    int adjustPoint(int pX, int pY, CharSequence text, KerningMode alignX, KerningMode alignY, int clipX, int clipY);

    /**
     * Returns the width of the specified character in pixels.
     */
    int charWidth(int c);

    /**
     * Returns the total width of the specified text in pixels.
     */
    int textWidth(CharSequence text);		
    
    /**
     * Returns the total width of the specified range of characters in pixels.
     */
    int rangeWidth(CharSequence text, int start, int end);		
    
    /**
     * Returns the width of the text up to the specified index.
     */
    int widthBefore(CharSequence text, int index);		
    
    /**
     * Returns the height of the font in pixels.
     */
    int getHeight();		

    /**
     * Returns the vertical extent of the given text in pixels.
     */
    int endWidth(CharSequence text);		

    /**
     * Returns the vertical extent of the given text up to the specified index in pixels.
     */
    int endWidthBefore(CharSequence text, int index);		

    /**
     * Returns true If the font supports the character c, false otherwise.
     */
    boolean isSupported(char c);
    
    /**
     * Fills in offset information to position and size the given text.
     */
    void layoutBounds(Offset o, int textLength, CharSequence charSequence, KerningMode alignX,
        KerningMode alignY, int clipX, int clipY);
    
    /**
     * Returns the number of leading characters whose width fits into the given width.
     * If the whole text fits, its full length is returned.
     */
    int indexAtWidth(CharSequence text, int width);
    
}
