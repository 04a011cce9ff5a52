/*
 * Minimum sizes, free or at a given other axis, plus highlight painting; ButtonPanel compares
 * these minima against its row.
 */
package com.elvovex.lib.ui.toolkit;

import com.elvovex.lib.boot.bitmap.Marker;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;

public interface ItemModel extends ChangeListener, Marker {
  
  int getMinWidth();
  int getMinWidth(int height);
  
  int getMinHeight();
  int getMinHeight(int width);
  void setHighlight(Renderer renderer);
  
}
