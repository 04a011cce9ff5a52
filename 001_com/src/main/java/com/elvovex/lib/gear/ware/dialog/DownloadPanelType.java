package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.core.ui.delegate.DelegateFactory;
import com.elvovex.lib.core.ui.delegate.DelegateType;

final class DownloadPanelType extends DelegateType {

  DownloadPanelType() {
    // nothing
  }
  
  public DownloadPanelFactoryBase createFactory() {
    // Each call creates a new provider.
    return new DownloadPanelProvider(this);
  }
  
  @Override
  public DelegateFactory newFactory() {
    return createFactory();
  }

}
