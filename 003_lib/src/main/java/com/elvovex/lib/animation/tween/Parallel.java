package com.elvovex.lib.animation.tween;

import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.math.MathUtil;

/**
 * A tween timeline is a timeline of tweens that are played at the same time.
 */
public final class Parallel extends Timeline {

  static final byte ID = 2;

  Parallel() {
  }

  @Override
  protected byte getTypeId() {
    return ID;
  }

  /** Returns the full duration of the animation. */
  public long getDuration() {
    // find the longest duration
    long duration = 0;
    for (int i=0, s=children.size; i<s; i++) {
      // The timeline lasts as long as its longest child.
      duration = MathUtil.max(duration, ((Tween)children.get(i)).getDuration());
    }
    return duration;
  }
  
// ANIMATABLE
  
  @Override
  public float apply(float originalX, float originalY, long time, float width, float height, float centerX, float centerY,
                     float anchorX, float anchorY, float relX, float relY) {
    // transform in turn by every animation
    for (int i=0, s=children.size; i<s; i++) {
      Tween tween = (Tween)children.get(i);
      // Each child transforms the point in turn, and the new point feeds into later children,
      // so child order affects the result.
      float x = tween.apply(originalX, originalY, time, width, height, centerX, centerY, anchorX, anchorY, relX, relY);
      originalY = tween.applyBack(originalX, originalY, time, width, height, centerX, centerY, anchorX, anchorY, relX, relY);
      originalX = x;
    }
    // final x
    return originalX;
  }

  @Override
  public float applyBack(float originalX, float originalY, long time, float width, float height, float centerX, float centerY,
      float anchorX, float anchorY, float relX, float relY) {
    // transform in turn by every animation
    for (int i=0, s=children.size; i<s; i++) {
      Tween tween = (Tween)children.get(i);
      // The same chained x and y update as in apply, but the final y is returned.
      float x = tween.apply(originalX, originalY, time, width, height, centerX, centerY, anchorX, anchorY, relX, relY);
      originalY = tween.applyBack(originalX, originalY, time, width, height, centerX, centerY, anchorX, anchorY, relX, relY);
      originalX = x;
    }
    // final y
    return originalY;
  }
  
  @Override
  public void draw(Painter graphics, long time, float width, float height, float centerX, float centerY, float anchorX,
                   float anchorY, float relX, float relY) {
    // draw every tween
    for (int i=0, s=children.size; i<s; i++) {
      Tween tween = (Tween)children.get(i);
      // All children draw at the same time, in list order, so later children paint over earlier
      // ones.
      tween.draw(graphics, time, width, height, centerX, centerY, anchorX, anchorY, relX, relY);
    }
  }

  @Override
  public void draw(Painter graphics, long time) {
    // draw every tween
    for (int i=0, s=children.size; i<s; i++) {
      Tween tween = (Tween)children.get(i);
      tween.draw(graphics, time);
    }
  }

  public Surface transform(Surface image, long time, float width, float height, float centerX, float centerY, float anchorX, float anchorY, float relX, float relY) {
    // transform for every animation
    for (int i=0, s=children.size; i<s; i++) {
      Tween tween = (Tween)children.get(i);
      // The image is passed through each child in turn.
      image = tween.transform(image, time, width, height, centerX, centerY, anchorX, anchorY, relX, relY);
    }
    return image;
  }
  
}
