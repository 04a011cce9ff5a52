package com.elvovex.lib.a.e.text;

/**
 * A helper struct for returning a text position (as used
 * by other text renderer functionality).
 */
public final class TextPosition {

    /** The x offset. */
    public int posX;
    
    /** The y offset. */
    public int posY;
   
}
