package com.elvovex.lib.text.glyph;

/**
 * Text that can report a style for each of its chars.
 */
public interface StyledText extends CharSequence {

  /**
   * Returns the style of the char at the given index.
   * 
   * @param index The index of the char to get the style for.
   * @return The style of the char at the given index. Can be null in case of no particular style.
   * @throws StringIndexOutOfBoundsException if index is less than zero or greater than or equal to the length of this StringDecorated.
   */
  public CharStyle styleAt(int index);

}
