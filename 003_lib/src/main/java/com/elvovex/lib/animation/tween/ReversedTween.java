/*
 * Plays its source backwards over the same duration, turning time t into duration minus t, clamped
 * to 0..duration.
 */
package com.elvovex.lib.animation.tween;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.math.MathUtil;

final class ReversedTween extends AbstractTween {

  static final byte ID = 1;
  
  static final AbstractSerializer REVERSED_SERIALIZER = new ReverseTweenSerializer();

  static ReversedTween reversed(Tween source) {
    ReversedTween tween = new ReversedTween();
    tween.source = source;
    return tween;
  }

  @Override
  protected byte getTypeId() {
    return ID;
  }

  /** Returns the full duration of the animation. */
  public long getDuration() {
    return source.getDuration();
  }
  
// ABSTRACT - map time
  
  protected long mapTime(long time) {
    // invert time
    long duration = source.getDuration();    
    // Example: with duration 400, time 100 maps to 300, time 500 to 0, and time -50 to 400.
    return MathUtil.clamp(duration - time, 0, duration);
  }

}
