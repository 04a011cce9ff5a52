/*
 * Presents another text as a bidirectional sequence with one fixed direction for every position
 * and no embeddings. set must run before any other call, since each method reads the stored text
 * or direction. Characters, styles, length and string form all come from the wrapped text
 * unchanged.
 */
package com.elvovex.lib.text.bidi;

import com.elvovex.lib.text.glyph.CharStyle;

public final class DirectedText implements BidiSequence {

  private BidiCharSequence text;
  private Direction direction;

  public void set(BidiCharSequence text, Direction direction) {
    this.text = text;
    this.direction = direction;
  }

  @Override
  public int length() {
    return text.length();
  }

  @Override
  public char charAt(int index) {
    return text.charAt(index);
  }

  @Override
  public char visualCharAt(int index, boolean isCurrentRow) {
    // Any mirroring of brackets is left to the wrapped text.
    return text.visualCharAt(index, isCurrentRow);
  }

  @Override
  public CharStyle styleAt(int position) {
    return text.styleAt(position);
  }

  @Override
  public Direction getBaseDirection() {
    return direction;
  }

  @Override
  public Direction getDirectionAt(int position) {
    // Ignores the position and returns the direction given to set.
    return direction;
  }

  @Override
  public int getLevel(int position) {
    // Level zero everywhere, as a single direction has no embedding.
    return 0;
  }

  public BidiSequence slice(int start, int end) {
    throw new RuntimeException("Not implemented.");
  }

  @Override
  public String toString() {
    return text.toString();
  }

  @Override
  public CharSequence subSequence(int start, int end) {
    return slice(start, end);
  }

}
