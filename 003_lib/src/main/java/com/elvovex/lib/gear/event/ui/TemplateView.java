/*
 * Abstract painter for template panels. TYPE resolves to TemplatePanel, and callers such as
 * AddTemplateDialog use load(Session) to supply the session.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.daemon.Session;

public abstract class TemplateView extends Painter {

  public static final ViewKey TYPE = new TemplateViewType();

  protected TemplateView(ViewCache cache) {
    super(cache);
  }
  
  public abstract void load(Session session);
}
