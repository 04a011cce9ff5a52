/*
 * Declares the abstract panel that pairs a child component with a label driven by a PackCache.
 * TYPE is the key used to resolve a concrete instance, and ContentPanel drives it through setInfo,
 * setContent and the two alignment setters.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.a.e.layout.HorizontalAlignment;
import com.elvovex.lib.a.e.layout.VerticalAlignment;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gear.ware.pack.PackCache;

/**
 * A panel that shows content together with a label.
 */
public abstract class AbstractViewPanel extends ViewHost {

  public static final ViewKey TYPE = new ViewPanelType();

  protected AbstractViewPanel(ViewCache context) {
    super(context);
  }
  
  public abstract void setInfo(PackCache info);
  
  public abstract void setContent(Component content);
  
  public abstract void setHorizontalAlign(HorizontalAlignment align, int padding);
  
  public abstract void setVerticalAlign(VerticalAlignment align, int padding);
  
}
