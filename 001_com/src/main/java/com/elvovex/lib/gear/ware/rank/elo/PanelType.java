/*
 * View key whose factory is a PanelFactoryImpl built with this key. createFactory just delegates
 * to create.
 */
package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

final class PanelType extends ViewKey {

  public PanelFactory create() {
    return new PanelFactoryImpl(this);
  }

  @Override
  public ViewFactory createFactory() {
    return create();
  }

}
