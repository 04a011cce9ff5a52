/*
 * A reversed tween has no state of its own, so its body is empty. Reading only creates a new
 * ReversedTween, and TweenSerializer then assigns its source.
 */
package com.elvovex.lib.animation.tween;

import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Serializer for reversed tween.
 */
class ReverseTweenSerializer extends AbstractSerializer {

  @Override
  protected int getTag() {
    return 1;
  }

  @Override
  protected void writeBody(OpWriter op, Object instanceObj) {
    ReversedTween instance = (ReversedTween) instanceObj;
    // nothing...
  }
  
  @Override
  protected ReversedTween readBody(OpReader op, final int version) {
    return new ReversedTween();
  }

}
