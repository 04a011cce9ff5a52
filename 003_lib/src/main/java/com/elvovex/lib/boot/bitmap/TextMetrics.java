package com.elvovex.lib.boot.bitmap;

public interface TextMetrics {

  /**
   * A single shared instance, used when no other metrics are given.
   */
  public final static TextMetrics DEFAULT = new SmallPixelFont();
  
  /** Returns the width in pixel for the specific character. */
  public int charWidth(char letter);
  
  /** Returns the ascent in pixel. */
  public int getAscent();
  
  /** Returns the descent in pixel. */
  public int getDescent();
  
  /** Only applicable if supported by the text metrics (else return the normal char width). */
  public int measureChar(char letter, int size, int style);

}
