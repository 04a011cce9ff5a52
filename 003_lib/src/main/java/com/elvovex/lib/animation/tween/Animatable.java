package com.elvovex.lib.animation.tween;

import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.boot.bitmap.Surface;

/**
 * An animatable entity.
 */
public interface Animatable {

  /** Returns the full duration of the animatable.
   *  If the animation is never ending then Long.MAX_VALUE is returned. */
  public long getDuration();
  
  /** Returns the transformed x coordinate of the original point (originalX, originalY) at the given time. */
  public float apply(float originalX, float originalY, long time, float width, float height, float centerX, float centerY, float anchorX, float anchorY, float relX, float relY);
  
  /** Same as apply(..) but returns the transformed y coordinate. */
  public float applyBack(float originalX, float originalY, long time, float width, float height, float centerX, float centerY, float anchorX, float anchorY, float relX, float relY);
  
  /** Draws the animation at the given time. */
  public void draw(Painter graphics, long time, float width, float height, float centerX, float centerY, float anchorX, float anchorY, float relX, float relY);

  /** Simple draw function without transformation. */
  public void draw(Painter graphics, long time);

  /** Applies the transformation of the animation to the image, returning the transformed surface. */
  public Surface transform(Surface surface, long time, float anchorX, float anchorY, float relX, float relY, float scaleX, float scaleY, float alpha, float angle);
  
}
