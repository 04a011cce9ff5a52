/*
 * Animated chroma whose offset factor rises linearly from 0 to 0.5 over the first half of the
 * duration, then falls back to 0 by the end.
 */
package com.elvovex.lib.color.chroma;

import com.elvovex.lib.loader.AbstractSerializer;

public final class TriangleChroma extends AnimatedChroma {

  /** Codec to serialize a triangle chroma. */
  public final static AbstractSerializer codec = new TriangleChromaCodec();
  
  TriangleChroma() {
  }
  
  @Override
  protected byte getSubtype() {
    return 0x01;
  }
  
  /**
   * The peak is 0.5, so amplitude 10 shifts by at most 5 pixels; ratio 0.75 gives 0.25.
   */
  @Override
  protected float curve(long start, long elapsed, float ratio) {
    if (ratio >= 0.5f) {
      return 1.0f-ratio; // go down
    } else {
      return ratio; // go up
    }
  }

}
