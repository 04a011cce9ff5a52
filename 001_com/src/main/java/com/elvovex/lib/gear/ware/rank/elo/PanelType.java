package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.ui.layout.mvc.ViewFactory;
import com.elvovex.lib.ui.layout.mvc.ViewKey;

/**
 * Key whose factory is a new PanelFactoryImpl on each call.
 */
final class PanelType extends ViewKey {

  public PanelFactory createController() {
    return new PanelFactoryImpl(this);
  }

  @Override
  public ViewFactory getFactory() {
    return createController();
  }

}
