/*
 * Draws the current layer's tiled view and reports zero for every size query. The source window
 * starts at the view's size, centered on the layer's center, and is clamped to the canvas.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.bitmap.TiledSurface;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.a.b.a.container.AbstractController;
import com.elvovex.lib.math.MathUtil;

class TrackViewport extends AbstractController {

  final LayerPanel editor;
  
  TrackViewport(LayerPanel editor) {
    this.editor = editor;
  }
  
  @Override
  public int getPreferredWidth() {
    return 0;
  }

  @Override
  public int getWidthAt(int h) {
    return 0;
  }

  @Override
  public int getPreferredHeight() {
    return 0;
  }

  @Override
  public int getHeightAt(int w) {
    return 0;
  }

  @Override
  public void render(Renderer renderer) {
    int w = getWidth();
    int h = getHeight();
    final TiledSurface canvas = editor.currentLayer.getView();
    
    // center on the layer and clip to the canvas
    int x = (editor.currentLayer.getCenterX() - MathUtil.min(w, editor.currentLayer.getWidth()) / 2);
    int y = (editor.currentLayer.getCenterY() - MathUtil.min(h, editor.currentLayer.getHeight()) / 2);
    int dw = w;
    int dh = h;
    if (x < 0) {
      x = 0;
    }
    // If the view would run past the canvas edge, the window is clamped to that edge and shrinks
    // to the canvas size.
    if ((x + dw) > canvas.getWidth()) {
      dw = MathUtil.min(w, canvas.getWidth());
      x = canvas.getWidth() - dw;
    }
    if (y < 0) {
      y = 0;
    }
    if ((y + dh) > canvas.getHeight()) {
      dh = MathUtil.min(h, canvas.getHeight());
      y = canvas.getHeight() - dh;
    }
    // A shrunken window is centered in the view: a 300-wide canvas in a 500-wide view is drawn
    // starting at x = 100.
    canvas.drawGrid(renderer, (w - dw) / 2, (h - dh) / 2, dw, dh, x, y, dw, dh);
    
    // The outline runs from -1, -1 with size w + 2 by h + 2, one pixel outside the view on each
    // side.
    renderer.strokeRect(-1, -1, (w+(-1) + 3), (h+(-1) + 3), 0x80000000);
  }


}
