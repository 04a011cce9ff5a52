package com.elvovex.lib.animation.tween;

import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.boot.bitmap.Surface;

/**
 * A tween timeline is a timeline of tweens that are played one after the other.
 */
public final class Sequential extends Timeline {

  static final byte ID = 1;

  Sequential() {
  }

  @Override
  protected byte getTypeId() {
    return ID;
  }

  /** Returns the full duration of the animation. */
  public long getDuration() {
    // count all durations
    long duration = 0;
    for (int i=0, s=children.size; i<s; i++) {
      // The sum can overflow if a child repeats forever and reports Long.MAX_VALUE.
      duration += ((Tween)children.get(i)).getDuration();
    }
    return duration;
  }
  
  @Override
  public float apply(float originalX, float originalY, long time, float width, float height, float centerX, float centerY,
      float anchorX, float anchorY, float relX, float relY) {
    // find the applicable tween based on time
    for (int i=0, s=children.size; i<s; i++) {
      Tween tween = (Tween)children.get(i);
      long duration = tween.getDuration();
      // The first child whose duration is still ahead of the time is used; past the total, the
      // last child gets the leftover time. With durations 100 and 50, time 120 goes to the second
      // child at time 20.
      if (duration > time || i >= s - 1) {
        return tween.apply(originalX, originalY, time, width, height, centerX, centerY, anchorX, anchorY, relX, relY);
      } else {
        // next in sequential
        time -= duration;
      }
    }
    // Reached only when there are no children, so x is returned untouched.
    return originalX;
  }

  @Override
  public float applyBack(float originalX, float originalY, long time, float width, float height, float centerX, float centerY,
                         float anchorX, float anchorY, float relX, float relY) {
    // find the applicable tween based on time
    for (int i=0, s=children.size; i<s; i++) {
      Tween tween = (Tween)children.get(i);
      long duration = tween.getDuration();
      if (duration > time || i >= s - 1) {
        return tween.applyBack(originalX, originalY, time, width, height, centerX, centerY, anchorX, anchorY, relX, relY);
      } else {
        // next in sequential
        time -= duration;
      }
    }
    // Reached only when there are no children, so y is returned untouched.
    return originalY;
  }
  
  @Override
  public void draw(Painter graphics, long time, float width, float height, float centerX, float centerY, float anchorX,
                   float anchorY, float relX, float relY) {
    // find the applicable tween based on time
    for (int i=0, s=children.size; i<s; i++) {
      Tween tween = (Tween)children.get(i);
      long duration = tween.getDuration();
      if (duration > time || i >= s - 1) {
        tween.draw(graphics, time, width, height, centerX, centerY, anchorX, anchorY, relX, relY);
        // Only one child draws for any given time.
        break;
      } else {
        // next in sequential
        time -= duration;
      }
    }
  }

  @Override
  public void draw(Painter graphics, long time) {
    // find the applicable tween based on time
    for (int i=0, s=children.size; i<s; i++) {
      Tween tween = (Tween)children.get(i);
      long duration = tween.getDuration();
      if (duration > time || i >= s - 1) {
        tween.draw(graphics, time);
        break;
      } else {
        // next in sequential
        time -= duration;
      }
    }
  }
  
  public Surface transform(Surface image, long time, float width, float height, float centerX, float centerY, float anchorX, float anchorY, float relX, float relY) {
    // find the applicable tween based on time
    for (int i=0, s=children.size; i<s; i++) {
      Tween tween = (Tween)children.get(i);
      long duration = tween.getDuration();
      if (duration > time || i >= s - 1) {
        // Only the chosen child transforms the image; with no children, the image is returned
        // unchanged.
        image = tween.transform(image, time, width, height, centerX, centerY, anchorX, anchorY, relX, relY);
        break;
      } else {
        // next in sequential
        time -= duration;
      }
    }
    return image;
  }

}
