package com.elvovex.lib.markup;

/**
 * A character sequence that carries a Style for each character position.
 */
public interface StyledSequence extends CharSequence {

  /**
   * The style for the specified character position.
   *
   * @param index character position.
   *
   * @return the style for the specified character position.
   */
  public abstract Style styleAt(int index);


  public abstract StyledSequence concat(CharSequence other);
  public abstract StyledSequence slice(int start, int end);

  /**
   * Views of a range are styled slices, so subsequences keep their styles.
   */
  @Override
  default CharSequence subSequence(int arg0, int arg1) {
    return slice(arg0, arg1);
  }
}
