package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.core.ui.delegate.Delegate;
import com.elvovex.lib.core.ui.delegate.DelegateContext;

class InfoPanelProvider extends InfoPanelFactoryBase {

  final InfoPanelType type;
  
  InfoPanelProvider(InfoPanelType type) {
    this.type = type;
  }
  
  public AbstractInfoPanel createPanel(DelegateContext context) {
    // Info panels are always map info panels.
    return new MapInfoPanel(context);
  }
  
  @Override
  public Delegate create(DelegateContext context) {
    return createPanel(context);
  }

}
