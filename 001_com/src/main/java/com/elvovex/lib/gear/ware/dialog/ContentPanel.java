package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.core.graphics.align.HorizontalAlign;
import com.elvovex.lib.core.graphics.align.VerticalAlign;
import com.elvovex.lib.core.ui.delegate.ComponentDelegate;
import com.elvovex.lib.core.ui.delegate.DelegateComponent;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gear.ware.pack.PackCache;

public class ContentPanel extends DelegateComponent {

  public ContentPanel(AbstractViewPanel view, Component content, PackCache info) {
    super(view);
    // The content is set before the info. Both go straight to the view delegate.
    this.setContent(content);
    view.setInfo(info);
  }
  
  public AbstractViewPanel getView() {
    // The delegate is fixed at construction as a view panel, so the cast holds.
    return (AbstractViewPanel)super.getDelegate();
  }
  
  public void setContent(Component content) {
    getView().setContent(content);
  }
  
  public void setHorizontalAlign(HorizontalAlign align, int padding) {
    getView().setHorizontalAlign(align, padding);
  }
  
  public void setVerticalAlign(VerticalAlign align, int padding) {
    getView().setVerticalAlign(align, padding);
  }
  
  @Override
  public ComponentDelegate getContext() {
    return getView();
  }

}
