package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.base.gui.view.ViewFactoryKey;

/**
 * Key for translation panels. Every getFactory call builds a new DefaultPanelFactory.
 */
class PanelFactoryProvider extends ViewFactoryKey {
  public PanelFactoryBase createFactory() {
    return new DefaultPanelFactory(this);
  }

  @Override
  public ViewFactory getFactory() {
    return createFactory();
  }
}
