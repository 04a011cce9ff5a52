package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.core.ui.delegate.DelegateFactory;
import com.elvovex.lib.core.ui.delegate.DelegateType;

final class ViewPanelType extends DelegateType {

  ViewPanelType() {
    // nothing
  }
  
  public ViewPanelFactoryBase createFactory() {
    // Each call creates a new provider.
    return new ViewPanelProvider(this);
  }
  
  @Override
  public DelegateFactory newFactory() {
    return createFactory();
  }

}
