/*
 * Wraps a source tween in a lead-in and a lead-out. The duration adds both margins to the source's
 * duration, and time is shifted back by the lead-in, then clamped to the source's range.
 */
package com.elvovex.lib.animation.tween;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.math.MathUtil;

final class OffsetTween extends AbstractTween {

  static final byte ID = 3;

  static final AbstractSerializer OFFSET_SERIALIZER = new OffsetTweenSerializer();
  
  long leadIn;
  long leadOut;

  static OffsetTween create(Tween source, long leadIn, long leadOut) {
    OffsetTween tween = new OffsetTween();
    tween.source = source;
    tween.leadIn = leadIn;
    tween.leadOut = leadOut;
    return tween;
  }

  @Override
  protected byte getTypeId() {
    return OffsetTween.ID;
  }

  public long getDuration() {
    return leadIn + source.getDuration() + leadOut;
  }
  
// ABSTRACT - map time
  
  protected long mapTime(long time) {
    // shift by the lead-in and clamp to the source duration
    long duration = source.getDuration();
    // Example: leadIn 100 and source duration 500 map time 50 to 0, time 300 to 200 and time 700
    // to 500, so the source is held at its ends.
    return MathUtil.clamp(time - leadIn, 0, duration);
  }

}
