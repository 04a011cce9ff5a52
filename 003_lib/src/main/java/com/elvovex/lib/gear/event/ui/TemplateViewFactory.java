/*
 * Factory created by TemplateViewType. Each create call builds a new TemplatePanel with the view
 * cache it is given.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/* package */ class TemplateViewFactory extends TemplateViewTypeBase {

  private final TemplateViewType type;

  /* package */ TemplateViewFactory(TemplateViewType type) {
    this.type = type;
  }

  public TemplateView createView(ViewCache cache) {
    return new TemplatePanel(cache);
  }

  @Override
  public ViewHandle create(ViewCache cache) {
    return createView(cache);
  }
}
