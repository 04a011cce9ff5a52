/*
 * Key for the game info panel. Each createFactory call returns a new GameInfoPanelProvider bound
 * to this key.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class GameInfoPanelFactory extends ViewKey {

  GameInfoPanelFactory() {
  }

  public GameInfoPanelFactoryBase createProvider() {
    return new GameInfoPanelProvider(this);
  }

  @Override
  public ViewFactory createFactory() {
    return createProvider();
  }
  
}
