package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.core.ui.delegate.DelegateFactory;
import com.elvovex.lib.core.ui.delegate.DelegateType;

public abstract class InfoPanelFactoryBase implements DelegateFactory {

  @Override
  public final DelegateType getType() {
    // Final, so every subclass registers under the info panel type.
    return AbstractInfoPanel.TYPE;
  }
  
}
