package com.elvovex.lib.animation.tween;

import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Serializer for reversed tween.
 */
class ReverseTweenSerializer extends AbstractSerializer<ReversedTween> {

  @Override
  protected int getVersion() {
    return 1;
  }

  @Override
  protected void writeInstance(OpWriter op, ReversedTween instance) {
    // nothing...
  }
  
  @Override
  protected ReversedTween readInstance(OpReader op, final int version) {
    // A reversed tween holds no state beyond its source, which TweenSerializer attaches
    // afterwards.
    return new ReversedTween();
  }

}
