package com.elvovex.lib.animation.tween;

import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * A tween is a geometrical transformation that is based on time.
 * The apply() function transforms a point at a certain time along the animation.
 */
abstract class AbstractTween extends Tween {

  static final AbstractSerializer MODIFIER_SERIALIZER = new TweenSerializer();

  Tween source;
 
  protected AbstractTween() {
  }

  @Override
  public final byte getType() {
    // The type id 2 marks modifier tweens, which the top-level serializer separates from
    // timelines, which use 3.
    return 2;
  }

  protected abstract byte getTypeId();

// ABSTRACT - map at time

  protected abstract long mapTime(long time);

// ANIMATABLE

  @Override
  public final float apply(float originalX, float originalY, long time, float width, float height, float centerX, float centerY, float anchorX, float anchorY, float relX, float relY) {
    // Only the time is remapped; every other argument goes straight to the source tween.
    return source.apply(originalX, originalY, mapTime(time), width, height, centerX, centerY, anchorX, anchorY, relX, relY);
  }

  
  @Override
  public final float applyBack(float originalX, float originalY, long time, float width, float height, float centerX, float centerY, float anchorX, float anchorY, float relX, float relY) {
    return source.applyBack(originalX, originalY, mapTime(time), width, height, centerX, centerY, anchorX, anchorY, relX, relY);
  }
  
  @Override
  public final void draw(Painter graphics, long time, float width, float height, float centerX, float centerY, float anchorX, float anchorY, float relX, float relY) {
    source.draw(graphics, mapTime(time), width, height, centerX, centerY, anchorX, anchorY, relX, relY);
  }
  
  @Override
  public final void draw(Painter graphics, long time) {
    source.draw(graphics, mapTime(time));
  }

  /**
   * The parameters are named width and height here, though they take the places of scaleX and
   * scaleY in the interface.
   */
  public final Surface transform(Surface image, long time, float width, float height, float centerX, float centerY, float anchorX, float anchorY, float relX, float relY) {
    return source.transform(image, mapTime(time), width, height, centerX, centerY, anchorX, anchorY, relX, relY);
  }
  
}
