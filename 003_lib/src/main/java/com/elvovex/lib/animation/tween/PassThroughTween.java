/*
 * Forwards every call to its source with time unchanged. TweenSerializer also uses it as the
 * fallback for unknown types.
 */
package com.elvovex.lib.animation.tween;

final class PassThroughTween extends AbstractTween {

  static final byte ID = 0;

  @Override
  protected byte getTypeId() {
    return PassThroughTween.ID;
  }

  @Override
  public long getDuration() {
    return source.getDuration();
  }
  
// ABSTRACT - map time
  
  protected long mapTime(long time) {
    return time;
  }
  
}
