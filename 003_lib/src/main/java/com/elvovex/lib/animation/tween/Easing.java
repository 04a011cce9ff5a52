package com.elvovex.lib.animation.tween;

/**
 * Easing function to be used by an animatable.
 */
public interface Easing {

  /**
   * Maps a time fraction t to an eased fraction.
   */
  float ease(float t);

}
