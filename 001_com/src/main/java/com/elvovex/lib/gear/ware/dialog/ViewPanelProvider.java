package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.core.ui.delegate.Delegate;
import com.elvovex.lib.core.ui.delegate.DelegateContext;

class ViewPanelProvider extends ViewPanelFactoryBase {

  final ViewPanelType type;
  
  ViewPanelProvider(ViewPanelType type) {
    this.type = type;
  }
  
  public AbstractViewPanel createPanel(DelegateContext context) {
    // View panels are always ViewPanel instances.
    return new ViewPanel(context);
  }
  
  @Override
  public Delegate create(DelegateContext context) {
    return createPanel(context);
  }

}
