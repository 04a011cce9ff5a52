package com.elvovex.lib.animation.tween;

import com.elvovex.lib.loader.AbstractSerializer;

final class ScaledTween extends AbstractTween {

  static final byte ID = 2;

  static final AbstractSerializer SCALED_SERIALIZER = new ScaledTweenSerializer();
  
  long duration;
  
  @Override
  protected byte getTypeId() {
    return ID;
  }

  @Override
  public long getDuration() {
    return duration;
  }

// ABSTRACT - map time
  
  @Override
  protected long mapTime(long time) {
    // scale (proportionally) with times
    long sourceDuration = source.getDuration();
    // time*sourceDuration can overflow on large values; a non-positive source duration or
    // duration maps every time to 0.
    return (sourceDuration > 0 && duration > 0) ? time * sourceDuration / duration : 0;    
  }
  
}
