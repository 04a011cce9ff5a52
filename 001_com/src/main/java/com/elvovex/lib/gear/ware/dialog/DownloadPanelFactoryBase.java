package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.core.ui.delegate.DelegateFactory;
import com.elvovex.lib.core.ui.delegate.DelegateType;

public abstract class DownloadPanelFactoryBase implements DelegateFactory {

  @Override
  public final DelegateType getType() {
    // Final, so every subclass registers under the download panel type.
    return AbstractDownloadPanel.TYPE;
  }
  
}
