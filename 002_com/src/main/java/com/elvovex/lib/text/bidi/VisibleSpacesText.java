package com.elvovex.lib.text.bidi;

/**
 * 
 * The visible spaces text contains the characters missing in the font visualized:
 * 
 *   unsupported character -> OPEN BOX -> 0x2423
 * 
 */
public interface VisibleSpacesText extends BidiCharSequence {


}
