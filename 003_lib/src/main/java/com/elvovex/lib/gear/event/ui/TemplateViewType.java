package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.app.ui.view.ViewFactory;
import com.elvovex.lib.app.ui.view.ViewType;

/* package */ class TemplateViewType extends ViewType {

  /**
   * A new factory is built on every call rather than cached.
   */
  public TemplateViewTypeBase createViewType() {
    return new TemplateViewFactory(this);
  }

  @Override
  public ViewFactory getType() {
    return createViewType();
  }
}
