/*
 * A group that fills the area from x = 310 to its right edge in dark grey, one pixel short of its
 * full height, then draws its children over that fill.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.dialog.Group;
import com.elvovex.lib.gui.container.Component;

class TrackHeader extends Group {
  
  final LayerPanel editor;
  
  TrackHeader(LayerPanel editor, Component... components) {
    super(components);
    this.editor = editor;
  }

  @Override
  public void render(Renderer renderer) {
    // fill the background right of the header column
    int xStart = 310;
    renderer.fillRect(xStart, 0.0f, getWidth()-xStart, getHeight()-1, 0xFF303030);
    super.render(renderer);
  }
  
}
