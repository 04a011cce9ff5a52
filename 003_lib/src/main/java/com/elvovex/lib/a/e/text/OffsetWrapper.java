package com.elvovex.lib.a.e.text;

import com.elvovex.lib.boot.graphics.bitmap.tile.blend.Blender;

/**
 * Forwards to the wrapped blender, passing the stored bounds in place of the given values.
 */
final class OffsetWrapper implements Blender {

  Blender delegate;
  int startX, startY, endX, endY;

  @Override
  public int blend(float x, float y, float r0, float g0, float b0, float a0) {
    // The color channels are ignored; the stored bounds are passed in their place.
    return delegate.blend(x, y, startX, startY, endX, endY);
  }
}
