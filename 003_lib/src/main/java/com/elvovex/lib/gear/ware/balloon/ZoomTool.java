/*
 * Abstract view host for zoom tools, keyed by the shared ZOOM_FACTORY; subclasses receive their
 * DrawController through setDocument.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.ware.draw.DrawController;

public abstract class ZoomTool extends ViewHost {

  public static final ViewKey ZOOM_FACTORY = new ZoomToolFactory();

  protected ZoomTool(ViewCache environment) {
    super(environment);
  }

  public abstract void setDocument(DrawController document);

}
