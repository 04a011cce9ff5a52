/*
 * Adapts a Film to the tiled-surface interface by forwarding size queries and drawing to it.
 * Retaining keeps no count: it hands the film the content loader's current atlas, while release
 * goes straight to the film. Pict reads the pict field directly to report the film's size.
 */
package com.elvovex.lib.film;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.bitmap.AbstractTiledSurface;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.boot.atlas.Atlas;

/** Wraps a film for use as tiled surface. */
final class DeferredPict extends AbstractTiledSurface {
  
  final Film pict;
  
  DeferredPict(Film pict) {
    this.pict = pict;
  }

  @Override public int getWidth() {
    return pict.getWidth();
  }

  @Override public int getRowStride(int y) {
    return pict.getRowStride(y);
  }

  @Override public int getHeight() {
    return pict.getHeight();
  }

  @Override public int getColumnStride(int x) {
    return pict.getColumnStride(x);
  }

  @Override public void drawGrid(
      Painter p, int x, int y, int w, int h, int s, int t, int u, int v, long time
  ) {
    pict.drawGrid(p, x, y, w, h, s, t, u, v, time);
  }

  @Override public void retain() {
    setRenderOptions(BootController.contentLoader.getAtlas());
  }

  public void setRenderOptions(Atlas atlas) {
    pict.handle(atlas);
  }
  
  @Override public void release() {
    pict.release();
  }
  
}
