package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.core.ui.delegate.DelegateFactory;
import com.elvovex.lib.core.ui.delegate.DelegateType;

final class InfoPanelType extends DelegateType {

  InfoPanelType() {
    // nothing
  }
  
  public InfoPanelFactoryBase createFactory() {
    // Each call creates a new provider.
    return new InfoPanelProvider(this);
  }
  
  @Override
  public DelegateFactory newFactory() {
    return createFactory();
  }

}
