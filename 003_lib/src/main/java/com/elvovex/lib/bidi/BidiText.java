package com.elvovex.lib.bidi;

/*
 * Styled text whose characters have been prepared for bidirectional (L2R/R2L) rendering.
 * 
 */
public interface BidiText extends StyledText {
	
}
