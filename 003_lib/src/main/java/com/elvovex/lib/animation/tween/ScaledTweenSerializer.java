package com.elvovex.lib.animation.tween;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Serializer for scaled tween.
 */
class ScaledTweenSerializer extends AbstractSerializer<ScaledTween> {

  @Override
  protected int getVersion() {
    return 1;
  }

  @Override
  protected void writeInstance(OpWriter op, ScaledTween instance) {
    // Only the target duration is written; the source is handled by TweenSerializer.
    op.writeLong(instance.duration);
  }
  
  @Override
  protected ScaledTween readInstance(OpReader op, final int version) throws IoException {
    ScaledTween tween = new ScaledTween();
    // Must read the same single long that writeInstance stored.
    tween.duration = op.readLong();
    return tween;
  }

}
