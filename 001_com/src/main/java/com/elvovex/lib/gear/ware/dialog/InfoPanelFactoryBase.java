/*
 * Base for factories of the info panel. getKey is final, so every subclass is keyed by
 * AbstractInfoPanel.TYPE.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class InfoPanelFactoryBase implements ViewFactory {

  @Override
  public final ViewKey getKey() {
    return AbstractInfoPanel.TYPE;
  }
  
}
