/*
 * Wraps an AbstractViewPanel so callers can set its child component, label info and alignment
 * through one object. Each setter forwards to the wrapped panel.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.a.e.layout.HorizontalAlignment;
import com.elvovex.lib.a.e.layout.VerticalAlignment;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gear.ware.pack.PackCache;

public class ContentPanel extends DelegatingView {

  /**
   * super(view) must run first, because setContent reaches the panel through the stored context.
   */
  public ContentPanel(AbstractViewPanel view, Component content, PackCache info) {
    super(view);
    this.setContent(content);
    view.setInfo(info);
  }
  
  public AbstractViewPanel getView() {
    return (AbstractViewPanel)super.getContext();
  }
  
  public void setContent(Component content) {
    getView().setContent(content);
  }
  
  public void setHorizontalAlign(HorizontalAlignment align, int padding) {
    getView().setHorizontalAlign(align, padding);
  }
  
  public void setVerticalAlign(VerticalAlignment align, int padding) {
    getView().setVerticalAlign(align, padding);
  }
  
  /**
   * Returns the same panel as getView, typed as ViewHost.
   */
  @Override
  public ViewHost getContext() {
    return getView();
  }

}
