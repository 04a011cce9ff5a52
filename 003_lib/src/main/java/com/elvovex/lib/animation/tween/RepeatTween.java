package com.elvovex.lib.animation.tween;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.math.MathUtil;

final class RepeatTween extends AbstractTween {

  static final byte ID = 4;

  static final AbstractSerializer REPEAT_SERIALIZER = new RepeatTweenSerializer();
  
  int count;
  
  static RepeatTween repeatForever(Tween source) {
    // Integer.MAX_VALUE is the marker for an endless repeat; getDuration reports Long.MAX_VALUE in
    // that case.
    return repeatCount(source, Integer.MAX_VALUE);
  }
  
  static RepeatTween repeatCount(Tween source, int count) {
    RepeatTween tween = new RepeatTween();
    tween.source = source;
    tween.count = count;
    return tween;
  }

  @Override
  protected byte getTypeId() {
    return RepeatTween.ID;
  }

  /** Returns the full duration of the animation if not forever repeating. */
  public long getDuration() {
    if (count != Integer.MAX_VALUE) {
      // The product can overflow for large durations or counts.
      return source.getDuration() * count;
    } else {
      return Long.MAX_VALUE;
    }
  }
  
// ABSTRACT - map time
  
  protected long mapTime(long time) {
    // check if past end already
    long duration = source.getDuration();
    if (duration > 0) {
      // At or past count periods, the final frame is held: with duration 100 and count 3, time 300
      // maps to 100.
      if (((int)(time / duration)) >= count) {
        // end of tween!
        return duration;
      } else {
        // periodicly repeated time
        return MathUtil.floorMod(time, duration);
      }
    } else {
      // nothing really
      return 0;
    }
  }

}
