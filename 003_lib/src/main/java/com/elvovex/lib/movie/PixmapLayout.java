/*
 * Lets Layout build its strips as SpriteLayer objects from a tile. The source given to the layout
 * methods must be a ScaleSettings, since newPict casts it.
 */
package com.elvovex.lib.movie;

import com.elvovex.lib.boot.bitmap.Dimensioned;
import com.elvovex.lib.boot.tile.ScaleSettings;

class PixmapLayout extends Layout {

  protected SpriteLayer createPixmap(ScaleSettings bm, int width, int height, boolean valid, int ideal) {
    return SpriteLayer.create(bm, width, height, valid, ideal);
  }
  
  @Override protected AbstractMovie newPict(Dimensioned source, int width, int height, boolean valid, int ideal) {
    return createPixmap((ScaleSettings)source, width, height, valid, ideal);
  }
  
}
