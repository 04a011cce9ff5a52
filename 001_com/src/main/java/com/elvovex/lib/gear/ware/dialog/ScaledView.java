package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.toolkit.spi.view.HandleView;

/**
 * A view whose height follows the aspect ratio of a drawable.
 */
class ScaledView extends Handle {

  final DownloadPanel owner;
  final Surface layout;
  
  ScaledView(DownloadPanel owner, HandleView child, Surface drawable) {
    super(child);
    this.owner = owner;
    this.layout = drawable;
  }
  
  @Override
  public int getHeightAt(int width) {
    // keeps the drawable's aspect ratio, plus a border of 2 on each side
    return 2 + layout.getHeight() * (width - 2 - 2) / layout.getWidth() + 2;
  } 
  
  @Override
  public void render(Renderer canvas) {
    // Integer.MIN_VALUE read as ARGB fills the background with half-transparent black before the
    // image is drawn.
    canvas.fillRect(0.0F, 0.0F, getWidth(), getHeight(), Integer.MIN_VALUE);
    super.render(canvas);
  }
  
}
