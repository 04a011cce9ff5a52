package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.core.graphics.align.HorizontalAlign;
import com.elvovex.lib.core.graphics.align.VerticalAlign;
import com.elvovex.lib.core.ui.delegate.ComponentDelegate;
import com.elvovex.lib.core.ui.delegate.DelegateContext;
import com.elvovex.lib.core.ui.delegate.DelegateType;
import com.elvovex.lib.core.ui.widget.Component;
import com.elvovex.lib.gear.ware.pack.cache.PackCache;

/**
 * A panel that shows content together with a label.
 */
public abstract class AbstractViewPanel extends ComponentDelegate {

  /**
   * The registry key for view panel factories.
   */
  public static final DelegateType TYPE = new ViewPanelType();

  protected AbstractViewPanel(DelegateContext context) {
    super(context);
  }
  
  /**
   * The info may be null, which leaves the label text empty.
   */
  public abstract void setInfo(PackCache info);
  
  /**
   * Replaces the graphic shown next to the label.
   */
  public abstract void setContent(Component content);
  
  /**
   * Padding is passed through to the label unchanged.
   */
  public abstract void setHorizontalAlign(HorizontalAlign align, int padding);
  
  public abstract void setVerticalAlign(VerticalAlign align, int padding);
  
}
