/*
 * Surface with no size of its own; it fills whatever area draw is given and leaves the four corner
 * pixels unpainted.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.boot.bitmap.AbstractSurface;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;

class TextEntryBackground extends AbstractSurface {

  private final TextEntryView owner;

  TextEntryBackground(TextEntryView owner) {
    this.owner = owner;
  }

  @Override
  public void retain() {
  }

  @Override
  public void release() {
  }

  @Override
  public int getWidth() {
    return 0;
  }

  @Override
  public int getHeight() {
    return 0;
  }

  @Override
  public int getColumnStride(int steps) {
    return 0;
  }

  @Override
  public int getRowStride(int steps) {
    return 0;
  }

  @Override
  public void draw(Painter painter, int offsetX, int offsetY, int width, int height, long now) {
    painter.translate(offsetX, offsetY);
    // For width 10 and height 6: x 1 to 8 fills every row, columns 0 and 9 fill rows 1 to 4, so
    // pixels (0,0), (9,0), (0,5) and (9,5) stay empty.
    painter.fillRect(1, 0, width-2, height);
    painter.fillRect(0, 1, 1, height-2);
    painter.fillRect(width-1, 1, 1, height-2);
    painter.finish();
  }

}
