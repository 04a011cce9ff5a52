package com.elvovex.lib.a.b.a.container;

import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.layout.CrossFadeView;
import com.elvovex.lib.base.ui.toolkit.api.ListModel;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;

/**
 * Empty model used by the component list: no size and nothing drawn.
 */
class EmptyComponentList implements ListModel {

  /**
   * Intentionally does nothing; the empty model keeps no state about the layout.
   */
  public void installLayout(CrossFadeView layout) {
  }

  @Override
  public final int getCount() {
    // All sizes are zero so the list adds no size of its own.
    return 0;
  }

  @Override
  public final int getValueAt(int index) {
    return 0;
  }

  @Override
  public final int getSelectionCount() {
    return 0;
  }

  @Override
  public final int getSelectionAt(int index) {
    return 0;
  }

  @Override
  public void render(Renderer g) {
  }
  
  @Override
  public void paint(Renderer g) {
  }

  @Override
  public void install(Widget widget) {
    // Throws if installed on anything other than a CrossFadeView.
    installLayout((CrossFadeView)widget);
  }

}
