/*
 * View key for template views. Each createFactory call returns a new TemplateViewFactory.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/* package */ class TemplateViewType extends ViewKey {

  public TemplateViewTypeBase createViewType() {
    return new TemplateViewFactory(this);
  }

  @Override
  public ViewFactory createFactory() {
    return createViewType();
  }
}
