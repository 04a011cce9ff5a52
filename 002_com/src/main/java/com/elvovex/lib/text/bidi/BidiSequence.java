package com.elvovex.lib.text.bidi;

/**
 * Bi-directional resolved character sequence.
 */
public interface BidiSequence extends BidiCharSequence {

  /** Returns the direction of the text. */
  public Direction getBaseDirection();

  /** Returns the direction at character position. */
  public Direction getDirectionAt(int position);

  /** Returns the embedding level (0, 1, 2,...). */
  public int getLevel(int position);

}
