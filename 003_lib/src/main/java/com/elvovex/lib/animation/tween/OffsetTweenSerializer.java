/*
 * Writes an offset tween's lead-in and lead-out as two longs, and reads them back in the same
 * order into a new OffsetTween.
 */
package com.elvovex.lib.animation.tween;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Serializer for offset tween.
 */
class OffsetTweenSerializer extends AbstractSerializer {

  @Override
  protected int getTag() {
    return 1;
  }

  @Override
  protected void writeBody(OpWriter op, Object instanceObj) {
    OffsetTween instance = (OffsetTween) instanceObj;
    op.writeLong(instance.leadIn);
    op.writeLong(instance.leadOut);
  }
  
  @Override
  protected OffsetTween readBody(OpReader op, final int version) throws IoException {
    // The source is not read here; TweenSerializer reads it after this body and assigns it.
    OffsetTween tween = new OffsetTween();
    tween.leadIn = op.readLong();
    tween.leadOut = op.readLong();
    return tween;
  }

}
