package com.elvovex.lib.text.glyph;

/** A text transform is used to transform plain text into markup text.
 */
public interface TextTransform {
  
	// a default text filter which does markup and http:// to real link creation
  public static final TextTransform DEFAULT = MarkupTransform.INSTANCE;
  
  // this filter does not do anything
  public static final TextTransform IDENTITY = new IdentityTransform();
  
  /**
   * Returns the text converted; may be called with any string.
   */
  public String transform(String text);

}
