/*
 * Empty model behind ComponentList: every minimum size is zero and both draw hooks paint nothing,
 * so the view's size and drawing come from its children.
 */
package com.elvovex.lib.a.b.a.container;

import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.layout.CrossFadeView;
import com.elvovex.lib.ui.view.toolkit.model.GroupModel;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;

/**
 * Empty model used by the component list: no size and nothing drawn.
 */
class EmptyComponentList implements GroupModel {

  public void installLayout(CrossFadeView layout) {
  }

  @Override
  public final int getMinWidth() {
    return 0;
  }

  @Override
  public final int getMinWidth(int height) {
    return 0;
  }

  @Override
  public final int getMinHeight() {
    return 0;
  }

  @Override
  public final int getMinHeight(int width) {
    return 0;
  }

  @Override
  public void setHighlight(Renderer g) {
  }
  
  @Override
  public void onItemAction(Renderer g) {
  }

  /**
   * The widget must be a CrossFadeView or the cast fails; installLayout itself does nothing here.
   */
  @Override
  public void onLayoutChanged(Widget widget) {
    installLayout((CrossFadeView)widget);
  }

}
