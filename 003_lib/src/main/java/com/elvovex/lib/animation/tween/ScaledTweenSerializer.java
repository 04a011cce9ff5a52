/*
 * Persists only the scaled tween's target duration as one long and restores it into a new
 * ScaledTween.
 */
package com.elvovex.lib.animation.tween;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Serializer for scaled tween.
 */
class ScaledTweenSerializer extends AbstractSerializer {

  @Override
  protected int getTag() {
    return 1;
  }

  @Override
  protected void writeBody(OpWriter op, Object instanceObj) {
    ScaledTween instance = (ScaledTween) instanceObj;
    op.writeLong(instance.duration);
  }
  
  @Override
  protected ScaledTween readBody(OpReader op, final int version) throws IoException {
    // The source stays unset until TweenSerializer assigns it, and mapTime needs the source's
    // duration.
    ScaledTween tween = new ScaledTween();
    tween.duration = op.readLong();
    return tween;
  }

}
