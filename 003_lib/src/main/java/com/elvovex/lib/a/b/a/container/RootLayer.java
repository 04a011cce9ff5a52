package com.elvovex.lib.a.b.a.container;

import com.elvovex.lib.gui.container.Parent;
import com.elvovex.lib.scroll.TextItem;
import com.elvovex.lib.ui.toolkit.Toolkit;

/**
 * The root layer that shows a text on top of the window's content.
 */
public final class RootLayer extends TextItem {
  
  private final AppWindow owner;
  
  public RootLayer(AppWindow parent) {
    // The window's base model must be set before this constructor runs.
    super(parent.getText().getNotifier());
    this.owner = parent;
  }
  
  @Override
  public Parent getParent() {
    // The parent is fixed to the owning window.
    return owner;
  }

  @Override
  public void setLayer(Toolkit toolkit) {
    // The text style is re-read from the window's new base model.
    setLayer(toolkit, owner.getText().getNotifier());
  }
  
}
