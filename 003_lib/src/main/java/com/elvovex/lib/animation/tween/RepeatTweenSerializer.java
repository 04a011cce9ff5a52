/*
 * Stores a repeat tween's count as one int and restores it into a new RepeatTween. TweenSerializer
 * writes and reads the source after this body.
 */
package com.elvovex.lib.animation.tween;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Serializer for repeated tween.
 */
class RepeatTweenSerializer extends AbstractSerializer {

  @Override
  protected int getTag() {
    return 1;
  }

  @Override
  protected void writeBody(OpWriter op, Object instanceObj) {
    RepeatTween instance = (RepeatTween) instanceObj;
    // Integer.MAX_VALUE is written as is and still means repeat forever once read back.
    op.writeInt(instance.count);
  }
  
  @Override
  protected RepeatTween readBody(OpReader op, final int version) throws IoException {
    RepeatTween tween = new RepeatTween();
    tween.count = op.readInt();
    return tween;
  }

}
