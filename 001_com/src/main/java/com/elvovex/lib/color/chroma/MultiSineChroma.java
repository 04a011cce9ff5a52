/*
 * Animated chroma whose offset factor is the cube of four summed sines of absolute time, so the
 * shift jitters irregularly instead of following the duration ratio.
 */
package com.elvovex.lib.color.chroma;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.math.MathUtil;

public final class MultiSineChroma extends AnimatedChroma {
	
	/** Codec to serialize a multi sine chroma. */
  public final static AbstractSerializer codec = new MultiSineChromaCodec();
  
  MultiSineChroma() {
  }
  
  @Override
  protected byte getSubtype() {
    return 0x04;
  }
  
  /**
   * start+elapsed equals the current time in milliseconds, converted here to seconds. Each sine is
   * scaled by 0.25 to keep the sum within -1..1, and cubing keeps the sign while shrinking small
   * values: 0.5 becomes 0.125.
   */
  @Override
	protected float curve(long start, long elapsed, float ratio) {
    float seconds = ((float)(start+elapsed))/1000;
    float v1 = 0.25f * MathUtil.sin(seconds*6);
    float v2 = 0.25f * MathUtil.sin(seconds*16);
    float v3 = 0.25f * MathUtil.sin(seconds*19);
    float v4 = 0.25f * MathUtil.sin(seconds*27);
    float exp = v1+v2+v3+v4+0; //between -1 and 1
    return MathUtil.pow(exp, 3);
	}

}
