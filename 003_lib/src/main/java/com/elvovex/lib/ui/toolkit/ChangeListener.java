package com.elvovex.lib.ui.toolkit;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.ui.view.widget.View;

/**
 * Callbacks for layout changes and item actions.
 */
public interface ChangeListener {
  
  void onLayoutChanged(View view);
  
  void onItemAction(Renderer renderer);
  
}
