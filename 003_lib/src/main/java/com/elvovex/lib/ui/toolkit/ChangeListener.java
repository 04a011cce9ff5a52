/*
 * Callbacks for a widget's layout change and an item action given a renderer.
 */
package com.elvovex.lib.ui.toolkit;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.gui.container.Widget;

public interface ChangeListener {
  
  void onLayoutChanged(Widget view);
  
  void onItemAction(Renderer renderer);
  
}
